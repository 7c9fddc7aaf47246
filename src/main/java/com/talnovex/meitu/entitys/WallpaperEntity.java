/*
 * An immutable wallpaper value that carries only an image URL; being Serializable, it can travel
 * in an Intent or Bundle extra.
 */
package com.talnovex.meitu.entitys;

import java.io.Serializable;

public class WallpaperEntity implements Serializable {
    private final String url;

    public WallpaperEntity(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
