package com.unity3d.mylovin;

public class AddConfig {
    private boolean is_active ,top_banner;
    private int time_interval ,  time_after_load;
    private String id_banner , id_inters;

    public AddConfig() {
    }

    public AddConfig(boolean is_active, boolean top_banner, int time_interval, int time_after_load, String id_banner, String id_inters) {
        this.is_active = is_active;
        this.top_banner = top_banner;
        this.time_interval = time_interval;
        this.time_after_load = time_after_load;
        this.id_banner = id_banner;
        this.id_inters = id_inters;
    }

    public int getTime_interval() {
        return time_interval;
    }

    public void setTime_interval(int time_interval) {
        this.time_interval = time_interval;
    }

    public int getTime_after_load() {
        return time_after_load;
    }

    public void setTime_after_load(int time_after_load) {
        this.time_after_load = time_after_load;
    }

    public boolean isTop_banner() {
        return top_banner;
    }

    public void setTop_banner(boolean top_banner) {
        this.top_banner = top_banner;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getId_banner() {
        return id_banner;
    }

    public void setId_banner(String id_banner) {
        this.id_banner = id_banner;
    }

    public String getId_inters() {
        return id_inters;
    }

    public void setId_inters(String id_inters) {
        this.id_inters = id_inters;
    }
}
