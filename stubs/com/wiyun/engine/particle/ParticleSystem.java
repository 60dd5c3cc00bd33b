package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/**
 * WiEngine stand-in: a particle emitter. No particle is drawn or moved; the emitter keeps its
 * texture and the settings the game reads back.
 */
public class ParticleSystem extends Node {
    private final int maxParticleCount;
    private float duration, life, emissionRate;
    private boolean autoRemoveOnFinish, blendAdditive;

    protected ParticleSystem(int maxParticleCount) {
        this.maxParticleCount = maxParticleCount;
    }

    public int getMaxParticleCount() { return maxParticleCount; }
    public void setDuration(float duration) { this.duration = duration; }
    public float getDuration() { return duration; }

    public void setLifeVariance(float life, float variance) {
        this.life = life;
    }

    public float getLife() { return life; }
    public void setEmissionRate(float rate) { emissionRate = rate; }
    public void setTexture(Texture2D tex) { texture = tex; }
    public void setAutoRemoveOnFinish(boolean remove) { autoRemoveOnFinish = remove; }
    public void setBlendAdditive(boolean additive) { blendAdditive = additive; }

    // How particles move and look is the renderer's, which this stand-in leaves out.
    public void setDirectionAngleVariance(float angle, float variance) {}
    public void setSpeedVariance(float speed, float variance) {}
    public void setRadialAccelerationVariance(float accel, float variance) {}
    public void setTangentialAccelerationVariance(float accel, float variance) {}
    public void setStartSizeVariance(float size, float variance) {}
    public void setStartColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {}
    public void setEndColorVariance(float r, float g, float b, float a, float rv, float gv, float bv, float av) {}
}
