package app.upload;

import app.transfer.TransferListener;
import report.EventReporter;

/**
 * The shared upload listener: every packet and result is kept as a record of its event id in
 * report.EventReporter, where it waits to be taken for upload.
 */
public final class UploadDefaults {
    public static volatile TransferListener listener = new TransferListener() {
        @Override
        public void onClose(int status) {
        }

        @Override
        public void onData(int index, byte[] data) {
            EventReporter.report(index, data);
        }

        @Override
        public void onPacket(int index, int position, byte[] data) {
            EventReporter.report(index, data);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onResult(int index, byte[] data) {
            EventReporter.report(index, data);
        }
    };

    private UploadDefaults() {
    }
}
