package com.dravevel.comic.mvvm.model.bean.dto;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/** One row of reading history: the comic (id), its reader (uid), the chapter reached and when. */
@Entity
public class DtoComicHistory {
    @Id
    private String id;
    private String uid;
    private String name;
    private String cover;
    private String chapterId;
    private String chapterName;
    private long updateTime;

    @Generated(hash = 1525094016)
    public DtoComicHistory(String id, String uid, String name, String cover, String chapterId,
            String chapterName, long updateTime) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.cover = cover;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.updateTime = updateTime;
    }

    @Generated(hash = 1905286458)
    public DtoComicHistory() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
