/*
 * A Room row for one saved image: creation time, path, name and type, keyed by a generated int.
 * The test queries its table by the class name RecordEntity.
 */
package com.talnovex.meitu.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RecordEntity {
    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert and assigns the next key, so
     * callers leave it alone.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long createTime;
    public String path;
    public String name;
    public String type;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
