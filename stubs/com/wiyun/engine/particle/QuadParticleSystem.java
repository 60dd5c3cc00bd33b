package com.wiyun.engine.particle;

/** WiEngine stand-in: the particle emitter that draws its particles as quads. */
public class QuadParticleSystem extends ParticleSystem {
    protected QuadParticleSystem(int maxParticleCount) {
        super(maxParticleCount);
    }
}
