// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

    /**
     * Two fixed worlds, unlike Bukkit, whose getWorlds gives the server's loaded worlds.
     */
    private static final List<World> WORLDS = List.of(new World(), new World());

    public static List<World> getWorlds() {
        return WORLDS;
    }

    public static void main(String[] args) throws Exception {
        var yml = new Properties();
        yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
        plugin.onEnable();
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            var words = in.nextLine().split(" +");
            if (!plugin.onCommand(System.out::println, new Command(words[0]), words[0],
                    Arrays.copyOfRange(words, 1, words.length))) {
                System.out.println(yml.getProperty("usage"));
            }
            Thread.sleep(1000);
            WORLDS.forEach(world -> System.out.println(world.getTime()));
        }
        plugin.onDisable();
    }
}
