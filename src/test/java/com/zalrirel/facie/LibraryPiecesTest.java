/*
 * Checks single library classes directly, with no activity: each test builds its input by hand,
 * calls one class and asserts on what comes back. The tests share no state; the event-store test
 * uses its own database name and closes the database at the end.
 */
package com.zalrirel.facie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.internal.adapters.FirebaseMessagingAdapter;
import app.internal.adapters.Report;
import app.transport.store.AddPayloadEncodingMigration;
import app.transport.store.CursorAdvancer;
import app.transport.store.CursorMapper;
import app.transport.store.EventStoreProvider;
import app.transport.store.MaxAttemptsProvider;
import app.transport.store.SchemaManager;
import app.transport.store.SqlEventStore;
import app.transport.store.TargetedCallback;

import barcode.MultiFormatEncoder;

import common.SharedHandle;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import emsg.EventMessageDecoder;

import player.Id3MetadataDecoderFactory;
import player.SampleData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library pieces whose logic stands whole in their own files: emsg decoding, the event store, the barcode encoder. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void emsgPayloadDecodesToItsEvent() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Payload layout read by the decoder: scheme URI and value as NUL-terminated UTF-8
        // strings, then two 64-bit big-endian numbers (DataOutputStream's order), then the message
        // bytes up to the end.
        out.write("urn:scte:scte35:2013:bin\0".getBytes(StandardCharsets.UTF_8));
        out.write("1\0".getBytes(StandardCharsets.UTF_8));
        // Read back as durationMs, per the assertions below; the next long is read as the id.
        out.writeLong(3000);
        out.writeLong(42);
        out.write(new byte[] {7, 8, 9});
        byte[] payload = bytes.toByteArray();
        MetadataInputBuffer input = new MetadataInputBuffer();
        input.ensureSpaceForWrite(payload.length);
        input.data.put(payload);
        // flip sets position 0 and the limit to the payload length, so the decoder sees exactly
        // these bytes.
        input.flip();

        Metadata metadata = new EventMessageDecoder().decode(input);

        assertEquals(1, metadata.length());
        EventMessage event = (EventMessage) metadata.get(0);
        assertEquals("urn:scte:scte35:2013:bin", event.schemeIdUri);
        assertEquals("1", event.value);
        assertEquals(3000, event.durationMs);
        assertEquals(42, event.id);
        assertArrayEquals(new byte[] {7, 8, 9}, event.messageData);
    }

    @Test
    public void eventStoreWritesEventsRecordsFailuresAndReadsMetadataBack() {
        Context app = RuntimeEnvironment.getApplication();
        // The served transport runtime fills the database of EventsDatabaseNameProvider's name from a background
        // thread at app start, so this store gets a name of its own.
        SchemaManager schema = (SchemaManager) new EventStoreProvider(() -> app, () -> "pieces.events",
                MaxAttemptsProvider.Holder.INSTANCE).get();
        SQLiteDatabase db = schema.getWritableDatabase();
        // The store's first tables (the stand-in SchemaManager creates none), then its migration.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL,"
                + " payload BLOB NOT NULL, num_attempts INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                + " name TEXT NOT NULL, value TEXT NOT NULL)");
        // The migration adds payload_encoding; insertEvent writes that column, so every insert
        // must come after it.
        AddPayloadEncodingMigration.INSTANCE.migrate(db);
        // Event 1 starts at 15 attempts, one below the count the update below reaches; event 2
        // starts at 0.
        insertEvent(db, 1, 15, "proto");
        insertEvent(db, 2, 0, "json");
        insertMetadata(db, 1, "net", "wifi");
        insertMetadata(db, 2, "net", "mobile");
        insertMetadata(db, 2, "sdk", "30");

        // Recording a failure on both: event 1 reaches 16 attempts and is purged in the same call.
        new TargetedCallback("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in (1,2)").apply(db);

        List<String> events = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT _id, num_attempts, payload_encoding FROM events", null)) {
            // The loop runs while CursorAdvancer's apply returns true, moving the cursor one row
            // each call.
            while ((Boolean) CursorAdvancer.INSTANCE.apply(c)) {
                events.add(c.getLong(0) + "/" + c.getInt(1) + "/" + c.getString(2));
            }
        }
        // Only event 2 remains, with 1 attempt and its json encoding kept.
        assertEquals(Arrays.asList("2/1/json"), events);

        Map<Long, Set<SqlEventStore.MetadataEntry>> metadata = new HashMap<>();
        // The subquery keeps metadata of surviving events only, so event 1's row is excluded
        // whether or not the purge removed it.
        try (Cursor c = db.rawQuery("SELECT event_id, name, value FROM event_metadata"
                + " WHERE event_id IN (SELECT _id FROM events) ORDER BY _id", null)) {
            // CursorMapper fills the map keyed by event_id, with a set of entries per event.
            new CursorMapper(metadata).apply(c);
        }
        assertEquals(1, metadata.size());
        List<String> entries = new ArrayList<>();
        for (SqlEventStore.MetadataEntry entry : metadata.get(2L)) {
            entries.add(entry.key + "=" + entry.value);
        }
        // The set has no fixed order, so entries are sorted before comparing.
        entries.sort(null);
        assertEquals(Arrays.asList("net=mobile", "sdk=30"), entries);
        schema.close();
    }

    @Test
    public void encoderDrawsTheRequestedFormatThatReadsBack() throws Exception {
        // A QR code at 200x200 with no hints; the matrix must come back at the requested size.
        BitMatrix matrix = new MultiFormatEncoder().encode("facie:share/42", BarcodeFormat.QR_CODE, 200, 200, null);
        assertEquals(200, matrix.getWidth());
        assertEquals(200, matrix.getHeight());
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set bits become opaque black and unset bits opaque white, an image ZXing's
                // reader can scan.
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Result result = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels))));
        assertEquals(BarcodeFormat.QR_CODE, result.getBarcodeFormat());
        assertEquals("facie:share/42", result.getText());

        // A format with no encoder is refused.
        try {
            new MultiFormatEncoder().encode("x", BarcodeFormat.MAXICODE, 10, 10, null);
            // Reached only if encode returns; the expected exception skips it.
            assertFalse("MAXICODE encoded", true);
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void id3SampleInAReusedBufferKeepsOnlyItsOwnBytes() {
        androidx.media2.exoplayer.external.metadata.MetadataInputBuffer input =
                new androidx.media2.exoplayer.external.metadata.MetadataInputBuffer();
        // The buffer grew for an earlier, longer sample.
        input.ensureSpaceForWrite(8);
        // clear resets position and limit while keeping the larger capacity, so the decoder must
        // stop at the limit, not at capacity.
        input.clear();
        input.data.put(new byte[] {'I', 'D', '3'});
        input.flip();
        // The sample time is passed on as the timestamp.
        input.timeUs = 5;

        // createDecoder gets a null format here.
        SampleData sample = (SampleData) new Id3MetadataDecoderFactory().createDecoder(null).decode(input).get(0);

        assertEquals(5, sample.timestamp);
        // Exactly the three written bytes, not the buffer's larger capacity.
        assertArrayEquals(new byte[] {'I', 'D', '3'}, sample.data);
    }

    @Test
    public void sharedHandleAdapterWritesTheHandlesPayload() {
        List<Object> written = new ArrayList<>();
        // Only writeValue records anything; fields and pairs are ignored, so the list shows just
        // the values written.
        new FirebaseMessagingAdapter(new SharedHandle()).writeTo(new Report.Writer() {
            @Override
            public void writeValue(Object value) {
                written.add(value);
            }

            @Override
            public void writeField(Object value) {
            }

            @Override
            public void writePair(Object name, Object value) {
            }
        });
        // The cast makes a one-element list holding null; without it, null would be taken as the
        // varargs array itself.
        assertEquals(Arrays.asList((Object) null), written);
    }

    /**
     * insertOrThrow makes a missing column or a constraint failure throw at once; every event gets
     * transport "cct" and a one-byte payload.
     */
    private static void insertEvent(SQLiteDatabase db, long id, int attempts, String encoding) {
        ContentValues row = new ContentValues();
        row.put("_id", id);
        row.put("transport_name", "cct");
        row.put("payload", new byte[] {1});
        row.put("num_attempts", attempts);
        row.put("payload_encoding", encoding);
        db.insertOrThrow("events", null, row);
    }

    /**
     * One name/value row for the given event.
     */
    private static void insertMetadata(SQLiteDatabase db, long eventId, String name, String value) {
        ContentValues row = new ContentValues();
        row.put("event_id", eventId);
        row.put("name", name);
        row.put("value", value);
        db.insertOrThrow("event_metadata", null, row);
    }
}
