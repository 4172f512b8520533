/*
 * Sends a text file's lines to a printer by writing to its device path as if it were a file,
 * preceded by escape codes that set page length and turn bold and italic off. The constructor
 * builds the path from the address and printer name and opens a writer on it. printFile replaces
 * that writer with one on the path from getPrinter, sends setup codes, copies the lines, then
 * closes it. Every code-writing method shares the writer field.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClientPrinter {

    /**
     * Each control sequence below is ESC followed by one of these characters.
     */
    private static final char ESC = 0x1B;
    private static final char BOLD_ON = 'E';
    private static final char BOLD_OFF = 'F';
    private static final char ITALIC_ON = '4';
    private static final char ITALIC_OFF = '5';

    private String printerName;
    private String ipAddress;
    private String printerDevice;
    private FileWriter writer;

    public ClientPrinter() {
        printerName = "Epson LX 350";
        ipAddress = "127.0.0.1";
        printerDevice = "\\\\" + ipAddress + "\\" + printerName;

        try {
            // If this fails, writer stays null and every later write throws a
            // NullPointerException until printFile opens the device.
            writer = new FileWriter(printerDevice);
        } catch (IOException ex) {
            Logger.getLogger(ClientPrinter.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void initialize() throws IOException {
        writer.write(ESC);
        writer.write('C'); // Set page length in lines: ESC C n
        writer.write(0x17); // 23 lines
    }

    public void printFile(File fl) throws IOException {
        String printer = getPrinter();
        if (writer != null) {
            writer.close();
        }
        // Reopening here lets printing work even when the constructor could not open the device.
        writer = new FileWriter(printer);
        initialize();
        // Reset format
        clearStyle();
        FileReader freader = new FileReader(fl);
        BufferedReader bfreader = new BufferedReader(freader);
        String content = "";
        // Copy the file's lines to the printer
        while ((content = bfreader.readLine()) != null) {
            // readLine strips line terminators, so CR LF is added back; an empty file still sends
            // the setup codes.
            writer.write(content + "\r\n");
        }
        bfreader.close();
        // The writer is now closed but not null, so later bold, italic or initialize calls throw
        // IOException until printFile runs again.
        writer.close();
    }

    public String getPrinter() {
        boolean printerDeviceSet = false;
        // A null or empty path falls back to rebuilding it from the address and printer name.
        if (printerDevice != null && printerDevice.length() > 0) {
            printerDeviceSet = true;
        }
        if (!printerDeviceSet) {
            return "\\\\" + ipAddress + "\\" + printerName;
        }
        return printerDevice;
    }

    public String getPrinterDevice() {
        return printerDevice;
    }

    public void setPrinterDevice(String printerDevice) {
        // Only the next printFile call uses the new path; an already open writer keeps the old
        // device.
        this.printerDevice = printerDevice;
    }

    public void clearStyle() throws IOException {
        bold(false);
        italic(false);
    }

    public void bold(boolean bold) throws IOException {
        writer
                .write(ESC);
        if (bold) {
            writer.write(BOLD_ON); // (ESC) E
        } else {
            writer.write(BOLD_OFF); // (ESC) F
        }
    }

    public void italic(boolean italic) throws IOException {
        writer
                .write(ESC);
        if (italic) {
            writer.write(ITALIC_ON); // (ESC) 4
        } else {
            writer.write(ITALIC_OFF); // (ESC) 5
        }
    }
}
