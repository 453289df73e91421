/*
 * Runs the plugin end to end on the stub server: each test replays a scripted session through
 * standard input and compares the captured console transcript with the expected one.
 */
package es.veltaza.deathnote;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

    String run(String session) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setIn(new ByteArrayInputStream(session.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // main reads the session from the stream swapped in above, so both swaps must come first.
        Bukkit.main(null);
        System.setOut(console);
        // Keeps the first four words of each line; shorter lines, such as "Bob died", stay whole.
        return out.toString("UTF-8").replaceAll("((\\S+ ){3}\\S+).*", "$1");
    }

    @Test
    public void commandGivesOperatorsDeathNote() throws Exception {
        assertEquals("[console] La consola no\n[console] /deathnote\n[Bob] /deathnote\n[Al] /deathnote\n[Al] §cHas escrito un\n",
                run("console /deathnote\nAl joins op\nBob joins\nBob /deathnote\nAl /deathnote x\nAl /deathnote\nAl writes Cy\n"));
    }

    @Test
    public void writtenPlayerDiesAndBookCoolsDown() throws Exception {
        // Bob's death line appears only once the waits total 800 ticks, not after 799.
        assertEquals("[Al] §cHas escrito un\n[Al] §cDebes esperar 1800\n[Cy] §9Has escrito Bob\n[Cy] §cDebes esperar 3600\nBob died\n",
                run("Al joins op\nBob joins\nCy joins op\nAl /deathnote\nAl writes Bobby\nAl writes Bob\n"
                        + "Cy /deathnote\nCy writes Bob\nwait 799\nCy writes Bob\nwait 1\n"));
    }
}
