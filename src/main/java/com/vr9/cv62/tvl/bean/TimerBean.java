/*
 * Holds one timer entry: an int time and two int resource ids, bg and src, written by setters and
 * read back by getters.
 */
package com.vr9.cv62.tvl.bean;

public class TimerBean {
    /**
     * HomeFragment sets this to products with 60, such as 5*60 = 300.
     */
    public int time;
    public int bg;
    public int src;

    public int getBg() {
        return bg;
    }

    public int getSrc() {
        return src;
    }

    public int getTime() {
        return time;
    }

    public void setBg(int background) {
        this.bg = background;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
