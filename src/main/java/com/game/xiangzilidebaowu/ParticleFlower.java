/*
 * Configures an additive-blended quad particle emitter that uses the particle_stars1 texture and
 * removes itself when finished; make() builds one with 50 particles.
 */
package com.game.xiangzilidebaowu;

import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleFlower extends QuadParticleSystem {

    protected ParticleFlower() {
        this(50);
    }

    protected ParticleFlower(int particleCount) {
        super(particleCount);

        setDuration(-1);
        setDirectionAngleVariance(90, 270);
        setSpeedVariance(180, 80);
        setRadialAccelerationVariance(-160, 0);
        setTangentialAccelerationVariance(10, 0);
        setLifeVariance(6, 2);
        setStartSizeVariance(20, 6);
        // Dividing the pool size by the particle life keeps the pool roughly full: with 50
        // particles and a life of 6 the rate is about 8.3 per second.
        setEmissionRate(getMaxParticleCount() / getLife());
        setStartColorVariance(0.5f, 0.5f, 0.5f, 1, 0.5f, 0.5f, 0.5f, 0.5f);
        setEndColorVariance(0, 0, 0, 0.5f, 0, 0, 0, 0);
        setTexture(PubTexture2D.make("particle_stars1"));
        setAutoRemoveOnFinish(true);
        autoRelease();
        setBlendAdditive(true);
    }

    public static ParticleSystem make(){
        return new ParticleFlower();
    }

}
