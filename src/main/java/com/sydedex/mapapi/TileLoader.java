package com.sydedex.mapapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

/*
 * Downloads a batch of map tiles with a single mesh request and hands every
 * received frame over to the map view's tile store.
 */
final class TileLoader {

    private MapView mapView;

    public ArrayList keys = new ArrayList();

    /**
     * Once set, the read loop stops at the next read and restarts the queue. Nothing here clears
     * it.
     */
    private boolean compressed = false; // set when the stream header is not zero
    private int bytesWritten = 0;
    /**
     * Zero means parseBuffer is waiting for the 8-byte prefix of the next frame.
     */
    private int frameSize = 0; // total size of the current frame (including length)
    private boolean headerRead = false; // false if we haven't read the header yet

    boolean started = false;

    long startTime; // time the task was created

    /**
     * Compared with mapView.generation in isCurrent; a mismatch marks this task as stale.
     */
    int generation;

    /**
     * Create a new download task for the given map view.
     */
    public TileLoader(MapView mapView) {
        this.mapView = mapView;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Runs on every exit from load, including the finally block, so keys always leave runningKeys.
     */
    private void finish(TileLoader task) {
        /*
         * Drop the download buffer and the frame state.
         */
        buffer = null;
        frameSize = 0;
        bytesWritten = 0;

        /*
         * Clean up by removing our tiles from the currently running list.
         */
        for (int i = 0; i < task.keys.size(); i++) {
            mapView.runningKeys.remove((String) task.keys.get(i));
        }

        // The task is cleared only if it is still the active one, so a newer task there is kept.
        if (mapView.downloadQueue.activeTask.get() == this) {
            mapView.downloadQueue.activeTask.clear();
        }
        mapView.postInvalidate();
    }

    private byte[] buffer;

    private void handleChunk(byte[] chunk, int offset, int length) {
        // the tile name's length follows 8 bytes after the chunk start
        int nameOffset = offset + 2 + 2 + 4;
        // Here length is an end index, not a count. Chunks too short to hold the name length are
        // dropped.
        if (offset < 0 || length < offset || length > chunk.length
                || nameOffset >= chunk.length) {
            return;
        }
        byte nameLength = chunk[nameOffset];
        // The length byte is signed, so values above 127 read as negative and are rejected.
        if (nameLength < 0 || nameLength > chunk.length - nameOffset - 1) {
            return;
        }
        // Decodes with the platform default charset.
        String tileName = new String(chunk, nameOffset + 1, nameLength);

        if (mapView.tileStore != null) {
            // Stores length - offset bytes. A call with (buffer, 8, 8 + n) stores exactly the n
            // payload bytes.
            mapView.tileStore.append(chunk, offset, length - offset); // We stash the entire
            // chunk

            int nameLen = MapView.levelForKeyLength(tileName.length());
            mapView.tileStore.commit(tileName, nameLen);
            // Redraws only when the tile is currently shown.
            if (mapView.isTileShown(tileName)) {
                mapView.postInvalidate();
            }
        }
    }

    /**
     * Joins keys with ';': keys "01" and "02" give "&cp=1&mesh=01;02". With no keys it returns
     * null.
     */
    private String buildQuery() {
        StringBuffer mesh = new StringBuffer();

        for (int i = 0; i < keys.size(); i++) {
            mesh.append(((String) keys.get(i)) + ";");
        }

        String meshString = null;
        if (mesh.length() > 0) {
            mesh.deleteCharAt(mesh.length() - 1);
            meshString = "&cp=1" + "&mesh=" + mesh.toString();
        }

        return meshString;
    }

    /**
     * A task is stale if the generation changed or the view needs none of its keys.
     */
    private boolean isCurrent() {
        if (generation != mapView.generation) {
            return false;
        }

        return mapView.needsAny(keys);
    }

    /**
     * Each frame is a little-endian stored length, an original length, then the stored bytes. The
     * loop handles every complete frame already buffered.
     */
    private void parseBuffer() throws IOException {
        while (true) {
            if (frameSize == 0) {
                if (bytesWritten >= 8) {
                    int storedLength = ByteUtil.readInt(buffer, 0);
                    // A frame that could never fit in buffer is rejected. A stored length of 0
                    // gives an 8-byte frame.
                    if (storedLength < 0 || storedLength > buffer.length - 8) {
                        throw new IOException("Invalid frame length: " + storedLength);
                    }
                    frameSize = storedLength + 8; // first int
                    // contains the
                    // length of the
                    // frame, not
                    // including the
                    // first 8 bytes,
                    // so add those 8
                    // bytes
                } else {
                    break;
                }
            } else {
                // frameSize includes the 8-byte prefix, so the whole frame must be buffered before
                // it is handled.
                if (bytesWritten >= frameSize) {
                    int nLength = ByteUtil.readInt(buffer, 0); // stored
                    // length
                    int sentLength = ByteUtil.readInt(buffer, 4); // original
                    // uncompressed
                    // length

                    if (sentLength != 0) {
                        // A nonzero original length means the payload is gzip data. If it inflates
                        // to fewer than sentLength bytes, handleChunk drops it.
                        ByteArrayInputStream bais = new ByteArrayInputStream(
                                buffer, 8, nLength);
                        GZIPInputStream gzin = new GZIPInputStream(bais);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        byte[] cback = new byte[128];
                        int count;
                        while ((count = gzin.read(cback)) >= 0) {
                            baos.write(cback, 0, count);
                        }

                        byte[] uncompressed = baos.toByteArray();
                        handleChunk(uncompressed, 0, sentLength);
                    } else {
                        // An uncompressed payload starts right after the prefix. 8 + nLength is
                        // its end index.
                        handleChunk(buffer, 8, 8 + nLength);
                    }

                    // remove this frame from the buffer
                    ByteUtil.copyBytes(buffer, frameSize, buffer, bytesWritten
                            - frameSize);
                    // The next frame now starts at offset 0.
                    bytesWritten -= frameSize;
                    frameSize = 0;
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Runs synchronously, so all network reads block the calling thread.
     */
    public final void load() {
        InputStream input = null;
        HttpURLConnection connection = null;
        started = true;

        // A stale task restarts the queue and finishes without opening a connection.
        if (!isCurrent()) {
            mapView.downloadQueue.restart();
            finish(this);
            return;
        }

        /*
         * Tiles that the tile store already holds are not requested again.
         */
        int tilesUnscheduled = 0;
        for (int i = 0; i < keys.size(); i++) {
            String tileName = (String) keys.get(i);
            boolean shouldRemove = false;
            if (mapView.tileStore != null) {
                shouldRemove = mapView.tileStore.contains(tileName);
            }
            if (shouldRemove) {
                // remove(int) removes by index. The i-- keeps the element that shifts into slot i
                // from being skipped.
                keys.remove(i);
                i--;
                tilesUnscheduled++;

                // We're no longer using this tile, remove it from the
                // running list.
                mapView.runningKeys.remove(tileName);

            }
        }

        // Every tile is already stored, so no request is made.
        if (keys.size() == 0) {
            finish(this);
            return;
        }

        // Tiles found in the store can be drawn now, without waiting for the download.
        if (tilesUnscheduled > 0) {
            mapView.postInvalidate();
        }

        // Download all of the required tiles (per the keys list).
        try {
            String url = "";

            String meshString = buildQuery();

            // The connection is opened with only the mesh query. No host is added here.
            url += meshString;
            connection = mapView.openConnection(url);
            if (connection == null) {
                // The return still passes through the finally block, so finish runs.
                return;
            }

            // Only a connect timeout is set. Reads can block for as long as the stream stalls.
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");

            input = connection.getInputStream();

            // 256 KiB buffer. Each read below is capped at the free space left, so arraycopy stays
            // within it.
            buffer = new byte[256 * 1024];
            frameSize = 0;
            bytesWritten = 0;
            headerRead = false;

            int val = 0;
            byte[] cbuff = new byte[1024];

            while ((val = input.read(cbuff, 0,
                    Math.min(cbuff.length, buffer.length - bytesWritten))) >= 0) {
                // Staleness is rechecked after every read, so a new generation aborts the download
                // mid-stream.
                if (!isCurrent() || compressed) {
                    mapView.downloadQueue.restart();
                    break;
                } else {
                    System.arraycopy(cbuff, 0, buffer, bytesWritten, val);
                    bytesWritten += val;

                    if (!headerRead) {
                        /*
                         * We haven't read the header yet, so check that we have
                         * enough data (more than 7 bytes) and then check the
                         * first int of the header. The header is only read
                         * once per stream.
                         */
                        if (bytesWritten > 7) {
                            // The stream starts with an 8-byte header, read once. Only a first int
                            // of 0 lets parsing go on.
                            switch (ByteUtil.readInt(buffer, 0)) {
                            case 0:
                                /*
                                 * The header data has been read. Remove the
                                 * header and process the first frame.
                                 */
                                ByteUtil.copyBytes(buffer, 8, buffer, bytesWritten - 8); // 8
                                // is
                                // the
                                // byte
                                // count
                                // of
                                // the
                                // header

                                bytesWritten -= 8;

                                frameSize = 0; // this tells parseBuffer that we
                                // are waiting for a new frame, so
                                // it knows what to look for in the
                                // buffer

                                headerRead = true;
                                // Frames that arrived in the same reads as the header are parsed
                                // at once.
                                parseBuffer();
                                break;

                            default:
                                compressed = true;
                                break;
                            }
                        }
                    } else {
                        parseBuffer();
                    }
                }
            }
        } catch (IOException ignore) {
        } finally {
            // finish runs before the stream and connection close, on every path. An IOException,
            // such as a bad frame length or corrupt gzip data, ends the download silently.
            finish(this);
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignore) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
