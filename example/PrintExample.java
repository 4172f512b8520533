/*
 * Sends the file named by the first argument to the device named by the second.
 */
import java.io.File;

public class PrintExample {

    public static void main(String[] args) throws Exception {
        ClientPrinter printer = new ClientPrinter();
        printer.setPrinterDevice(args[1]);
        printer.printFile(new File(args[0]));
    }
}
