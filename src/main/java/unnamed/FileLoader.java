/*
 * Loads a local File as a data type chosen by a FileOpener. buildLoadData pairs an ObjectKey
 * wrapping the File with a FileDataFetcher, which opens the file only when loadData runs, hands
 * the result to the callback, and closes it through the same opener in cleanup. StreamFactory
 * supplies an opener for FileInputStream and FileDescriptorFactory one for a read-only
 * ParcelFileDescriptor. FileLoaderFactory.build wraps its opener in a new FileLoader.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} for retrieving local {@link File}s.
 *
 * @param <Data> The type of data that can be obtained from a local {@link File}.
 */
public class FileLoader<Data> implements ModelLoader<File, Data> {

    private final FileOpener<Data> opener;

    public FileLoader(FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override
    public LoadData<Data> buildLoadData(File model, int width, int height, Options options) {
        // Width, height and options play no part, so the key depends only on the File.
        return new LoadData<>(new ObjectKey(model), new FileDataFetcher<>(model, opener));
    }

    @Override
    public boolean handles(File model) {
        // Every File is accepted, even a missing one; that case surfaces later as onLoadFailed
        // from loadData.
        return true;
    }

    /**
     * open may throw FileNotFoundException, close receives exactly what open returned, and
     * getDataClass names the type the fetcher reports.
     */
    public interface FileOpener<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;
    }

    private static final class FileDataFetcher<Data> implements DataFetcher<Data> {
        private final File file;
        private final FileOpener<Data> opener;

        /**
         * Set by loadData and read by cleanup; it stays null when open fails, so cleanup then
         * closes nothing.
         */
        private Data data;

        FileDataFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public Class<Data> getDataClass() {
            return opener.getDataClass();
        }

        @Override
        public void cleanup() {
            if (data != null) {
                try {
                    // An IOException from close is swallowed, so cleanup never throws.
                    opener.close(data);
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }

        /**
         * Cancel has no effect; a loadData that is already running finishes, and cleanup still
         * closes its data.
         */
        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            try {
                // data is stored before the callback runs, so cleanup can close it whatever the
                // callback does.
                data = opener.open(file);
                callback.onDataReady(data);
            } catch (FileNotFoundException e) {
                if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onLoadFailed(e);
            }
        }
    }

    /** Factory for loading {@link InputStream}s from File. */
    public static class StreamFactory extends FileLoaderFactory<InputStream> {
        public StreamFactory() {
            super(
                    new FileOpener<InputStream>() {
                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @Override
                        public InputStream open(File file) throws FileNotFoundException {
                            return new FileInputStream(file);
                        }

                        @Override
                        public void close(InputStream inputStream) throws IOException {
                            inputStream.close();
                        }
                    });
        }
    }

    /** Factory for loading {@link ParcelFileDescriptor}s from File. */
    public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(
                    new FileOpener<ParcelFileDescriptor>() {
                        @Override
                        public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                            parcelFileDescriptor.close();
                        }

                        @Override
                        public Class<ParcelFileDescriptor> getDataClass() {
                            return ParcelFileDescriptor.class;
                        }

                        @Override
                        public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                            // Opened read-only; a file that cannot be opened makes this throw
                            // FileNotFoundException.
                            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                        }
                    });
        }
    }

    /** Base factory for loading file data from model. */
    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {

        private final FileOpener<Data> opener;

        public FileLoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        public final ModelLoader<File, Data> build(LoaderRegistry multiFactory) {
            // Each call builds a new loader, and every one of them shares this factory's opener.
            return new FileLoader<>(opener);
        }
    }
}
