/*
 * Reports nine info lines and one warning through LogReporter's static methods, then reads
 * aloclog/log.txt in the temporary folder. The first nine write nothing; the tenth writes all ten.
 * Each line is the level (1 for info, 2 for warning), a tab, sessionTag, a tab, then the message
 * as JSON with its quotes escaped.
 */
package loc.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reported lines gather in the log store and reach the log file ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void entriesReachTheLogFileInBatches() throws Exception {
        cn.hutool.core.lang.b.h = folder.getRoot().getPath();
        LogReporter.sessionTag = "s1";
        File log = new File(folder.getRoot(), "aloclog/log.txt");
        for (int i = 0; i < 9; i++) {
            LogReporter.reportInfo("fix " + i);
        }
        // Nine entries exist only in memory.
        assertFalse(log.exists());
        LogReporter.reportWarning("no \"gps\"");
        List<String> lines = Files.readAllLines(log.toPath());
        assertEquals(10, lines.size());
        assertEquals("1\ts1\t{\"content\":\"fix 0\"}", lines.get(0));
        // The inner quotes of the warning appear escaped inside the JSON content field.
        assertEquals("2\ts1\t{\"content\":\"no \\\"gps\\\"\"}", lines.get(9));
    }
}
