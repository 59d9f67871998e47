// Stand-in for dkplayer 2.x (com.dueeeke.videoplayer.player.PlayerConfig), not served by any registry.
package com.dueeeke.videoplayer.player;

/** How an IjkVideoView plays: cache, hardware decoding, looping, and whether VideoViewManager tracks it. */
public class PlayerConfig {
    /**
     * Here only addToPlayerManager takes effect; the real player applies all four.
     */
    public final boolean isCache;
    public final boolean enableMediaCodec;
    public final boolean isLooping;
    public final boolean addToPlayerManager;

    private PlayerConfig(Builder builder) {
        isCache = builder.isCache;
        enableMediaCodec = builder.enableMediaCodec;
        isLooping = builder.isLooping;
        addToPlayerManager = builder.addToPlayerManager;
    }

    public static class Builder {
        private boolean isCache;
        private boolean enableMediaCodec;
        private boolean isLooping;
        private boolean addToPlayerManager;

        public Builder enableCache() {
            isCache = true;
            return this;
        }

        public Builder enableMediaCodec() {
            enableMediaCodec = true;
            return this;
        }

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
