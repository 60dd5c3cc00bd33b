package com.wiyun.engine.particle;

import com.wiyun.engine.utils.Plist;

import java.util.Map;

/** WiEngine stand-in: makes an emitter from a particle plist in the assets. */
public class ParticleLoader {
    public static QuadParticleSystem load(String plistPath) {
        Map<String, Object> p = Plist.load(plistPath);
        // Reads four keys only; WiEngine also loads the rest.
        QuadParticleSystem system = new QuadParticleSystem(((Number) p.get("maxParticles")).intValue());
        system.setDuration(((Number) p.get("duration")).floatValue());
        system.setLifeVariance(((Number) p.get("particleLifespan")).floatValue(),
                ((Number) p.get("particleLifespanVariance")).floatValue());
        return system;
    }
}
