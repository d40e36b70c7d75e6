/*
 * Exercises RealtimePlugin's realtime command against stubbed worlds: each test starts the
 * updates, then checks whether a world's time gets overwritten within about a second.
 */
package me.dramelio.realTime;

import static org.junit.Assert.*;

import java.time.LocalTime;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RealtimePluginTest {

    private final RealtimePlugin plugin = new RealtimePlugin();
    private final ArrayList<String> messages = new ArrayList<>();

    private boolean realtime(String... args) {
        return plugin.onCommand(messages::add, new Command("realtime"), "realtime", args);
    }

    /**
     * Writes -1 to the second world and reads it back after 1.3 s, so running updates replace it
     * and stopped ones leave -1.
     */
    private static long timeAfterChange() throws Exception {
        var world = Bukkit.getWorlds().get(1);
        world.setTime(-1);
        Thread.sleep(1300);
        return world.getTime();
    }

    @Before
    public void start() throws Exception {
        realtime("true");
        Thread.sleep(500);
    }

    @After
    public void stop() {
        realtime("false");
    }

    @Test
    public void trueSetsEveryWorldToTheRealTime() throws Exception {
        // Shifts the clock by 1080 minutes and scales by 1000/60: at 12:00, (720+1080)%1440=360
        // gives 6000; the next minute also passes in case the clock turns during the sleep.
        long minute = LocalTime.now().toSecondOfDay() / 60 + 1080, time = timeAfterChange();
        assertTrue(time == minute % 1440 * 1000 / 60 || time == (minute + 1) % 1440 * 1000 / 60);
    }

    @Test
    public void falseStopsTheUpdates() throws Exception {
        realtime("false");
        // Index 1, because the message from the @Before call comes first.
        assertEquals("§cRealtime deaktiviert!", messages.get(1));
        assertEquals(-1, timeAfterChange());
    }

    @Test
    public void disableCancelsTheTimer() throws Exception {
        plugin.onDisable();
        assertEquals(-1, timeAfterChange());
    }

    @Test
    public void wrongArguments() {
        assertTrue(realtime());
        assertEquals("§cBenutzung: /realtime true|false", messages.get(1));
        assertFalse(realtime("vielleicht"));
    }
}
