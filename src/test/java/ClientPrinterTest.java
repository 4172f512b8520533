/*
 * Checks that getPrinter returns the device that was set, or the fixed share path when it is empty
 * or null, and that printFile writes setup bytes and then each line ending in CR LF. The device is
 * a plain file in a temporary folder, so the printed bytes can be read back.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientPrinterTest {

    private static final String SHARE = "\\\\127.0.0.1\\Epson LX 350";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void getPrinterGivesSetDeviceOrFallsBackToShare() throws Exception {
        ClientPrinter printer = new ClientPrinter();
        String device = new File(folder.getRoot(), "printer.prn").getPath();
        printer.setPrinterDevice(device);
        assertEquals(device, printer.getPrinter());
        // An empty device name is treated the same as null.
        printer.setPrinterDevice("");
        assertEquals(SHARE, printer.getPrinter());
        printer.setPrinterDevice(null);
        assertEquals(SHARE, printer.getPrinter());
    }

    @Test
    public void printFileSendsSetupThenLinesWithCrLf() throws Exception {
        File text = folder.newFile("report.txt");
        Files.write(text.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.US_ASCII));
        File device = new File(folder.getRoot(), "printer.prn");
        ClientPrinter printer = new ClientPrinter();
        printer.setPrinterDevice(device.getPath());
        printer.printFile(text);
        // Unix newlines in the input come out as CR LF, and nothing follows the last line.
        assertEquals("\u001bC\u0017\u001bF\u001b5first line\r\nsecond line\r\n",
                new String(Files.readAllBytes(device.toPath()), StandardCharsets.US_ASCII));
    }
}
