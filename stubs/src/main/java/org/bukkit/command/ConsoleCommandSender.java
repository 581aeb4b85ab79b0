// Stand-in for the Bukkit API: the server console, which prints and keeps what it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender implements CommandSender {

    public final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        System.out.println("[to console] " + message);
        messages.add(message);
    }
}
