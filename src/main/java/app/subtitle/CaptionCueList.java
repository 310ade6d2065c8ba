/*
 * Holds a list of cues and serves it as a Subtitle with a single event at time zero. The same list
 * field also feeds the other methods: mapping IndexedBounds through a PathMapping into segments or
 * into new bounding boxes, and decoding a tag/length byte block into caption formats. The
 * constructor stores the given list as is, and parseCueData returns that same list when no
 * services entry is found.
 */
package app.subtitle;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import media.FormatBuilder;

import buffer.ParsableBuffer;
import buffer.ByteReader;

import text.Subtitle;

import app.geometry.bounds.IndexedBounds;
import app.geometry.bounds.PathMapping;

import util.AppDirectories;

public final class CaptionCueList implements Subtitle {
    public final List cues;

    public CaptionCueList() {
        this.cues = new ArrayList();
    }

    public CaptionCueList(List list) {
        this.cues = list;
    }

    /**
     * Sorts the held list in place by IndexedBounds' natural order, then maps every entry to a
     * segment and returns the first count of them. With five cues and count 3 it returns three
     * segments, a count above the size returns all, and a negative count makes subList throw.
     */
    public List getLimitedCues(int count, PathMapping mapping) {
        ArrayList captions = new ArrayList();
        List transformed = this.cues;
        Collections.sort(transformed);
        Iterator iterator = transformed.iterator();
        while (iterator.hasNext()) {
            IndexedBounds bounds = (IndexedBounds) iterator.next();
            RectF rect = bounds.bounds;
            captions.add(mapping.createSegment(bounds.index, rect));
        }
        return captions.subList(0, Math.min(count, captions.size()));
    }

    /**
     * Walks entries made of an unsigned type byte, an unsigned length byte and a payload. Whatever
     * is read inside an entry, setPosition(end) resumes at the next one, and a later services
     * entry replaces the list built from an earlier one.
     */
    public List parseCueData(ParsableBuffer buffer) {
        ByteReader reader = new ByteReader((byte[]) buffer.data);
        List captions = this.cues;
        // Tag/length entries; tag 134 carries the list of caption services.
        while (reader.limit - reader.position > 0) {
            int type = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            int end = reader.position + length;
            if (type == 134) {
                captions = new ArrayList();
                // Only the low five bits give the service count, so there are at most 31; each
                // service takes six bytes: three for language, a flags byte, a signal byte and one
                // skipped byte.
                int count = reader.readUnsignedByte() & 31;
                int index = 0;
                while (index < count) {
                    String language = reader.readString(3);
                    int flags = reader.readUnsignedByte();
                    int codec;
                    // The top flag bit selects CEA-708 and uses the low six bits as the service
                    // number, so flags 0x85 gives 708 service 5; without that bit the format is
                    // CEA-608 on channel 1.
                    if ((flags & 128) != 0) {
                        codec = 1;
                    } else {
                        codec = 0;
                    }
                    String format;
                    int sampleCount;
                    if (codec != 0) {
                        int id = flags & 63;
                        sampleCount = id;
                        format = "application/cea-708";
                    } else {
                        format = "application/cea-608";
                        sampleCount = 1;
                    }
                    byte signalByte = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List data = null;
                    // Only 708 services get initialization data: a single byte, 1 when bit 0x40 of
                    // the signal byte is set, else 0.
                    if (codec != 0) {
                        if ((signalByte & 64) != 0) {
                            data = Collections.singletonList(new byte[]{1});
                        } else {
                            data = Collections.singletonList(new byte[]{0});
                        }
                    }
                    FormatBuilder captionFormat = AppDirectories.newFormatBuilder(format);
                    captionFormat.language = language;
                    captionFormat.accessibilityChannel = sampleCount;
                    captionFormat.initializationData = data;
                    captions.add(new androidx.media3.common.b_2(captionFormat));
                    index++;
                }
            }
            reader.setPosition(end);
        }
        return captions;
    }

    public CaptionCueList transformCues(PathMapping mapping) {
        ArrayList entries = new ArrayList();
        Iterator iterator = this.cues.iterator();
        while (iterator.hasNext()) {
            IndexedBounds cue = (IndexedBounds) iterator.next();
            // Starts from an inverted box so the first unioned point sets all four edges. The four
            // mapped corners then give the axis-aligned bounds of the mapped rectangle; each point
            // is unioned before its object is reset to the next corner.
            RectF result = new RectF(3.4028235E38f, 3.4028235E38f, -3.4028235E38f, -3.4028235E38f);
            PointF temp = new PointF();
            RectF rect = cue.bounds;
            temp.set(rect.left, rect.top);
            PointF mappedTopLeft = mapping.mapPoint(temp);
            IndexedBounds.unionInto(result, mappedTopLeft);
            mappedTopLeft.set(rect.right, rect.top);
            PointF mappedTopRight = mapping.mapPoint(mappedTopLeft);
            IndexedBounds.unionInto(result, mappedTopRight);
            mappedTopRight.set(rect.right, rect.bottom);
            PointF mappedBottomRight = mapping.mapPoint(mappedTopRight);
            IndexedBounds.unionInto(result, mappedBottomRight);
            mappedBottomRight.set(rect.left, rect.bottom);
            IndexedBounds.unionInto(result, mapping.mapPoint(mappedBottomRight));
            entries.add(new IndexedBounds(cue.index, result));
        }
        return new CaptionCueList(entries);
    }

    @Override
    public List getCues(long time) {
        // All cues show for any time from zero on; the event methods below describe that one event
        // at time 0, with -1 meaning no later event.
        if (time >= 0L) {
            return this.cues;
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        androidx.media3.common.util.Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long time) {
        if (time < 0L) {
            return 0;
        }
        return -1;
    }
}
