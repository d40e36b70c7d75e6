// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

public class World {

    private volatile long time;

    /**
     * Stores any value; Bukkit wraps it into 0–23999.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
