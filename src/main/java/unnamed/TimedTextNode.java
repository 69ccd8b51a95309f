/*
 * Tree node of a parsed timed-text document, queried in passes for one playback time.
 * collectEventTimes gathers the times at which shown content can change. collectText appends
 * active text into one cue builder per region. On each element it also records where that
 * element's text starts and ends in every region's buffer. applyRegions then walks the same tree
 * and turns those recorded ranges into style spans. It must run right after collectText for the
 * same time on the same tree, because the ranges are instance state that collectText resets.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A node of a TTML document: an element (tag, times, region, style id, image id, children) or a
 * text node. Times are in microseconds; UNSET leaves a bound open. An empty region id inherits the
 * parent's.
 */
public final class TimedTextNode {
    /**
     * Holds the same sentinel value as the unset time of TimeUtil; a bound holding it is open.
     */
    public static final long UNSET = -9223372036854775807L;

    public final String tag;
    public final String text;
    public final boolean isTextNode;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String regionId;
    public final String styleId;
    public final String imageId;
    /**
     * Child nodes in document order; every pass recurses in this order, so text is appended in the
     * order it appears.
     */
    public final ArrayList children = new ArrayList();
    /**
     * Maps each region to its buffer length before this node's children added text; collectText
     * fills it and applyRegions reads it.
     */
    public final HashMap nodeStartsByRegion = new HashMap();
    /**
     * Maps each region to its buffer length once this node is done; its keys decide which regions
     * applyRegions styles.
     */
    public final HashMap nodeEndsByRegion = new HashMap();

    public TimedTextNode(String tag, String text, long startTimeUs, long endTimeUs, String regionId, String styleId, String imageId) {
        this.tag = tag;
        this.text = text;
        // A null tag marks a text node, whose content is held in text.
        this.isTextNode = tag == null;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = regionId;
        this.styleId = styleId;
        this.imageId = imageId;
    }

    public boolean isActive(long timeUs) {
        // The start is inclusive and the end exclusive: a node from 1000 to 2000 is active at 1000
        // but not at 2000.
        return (startTimeUs == UNSET || startTimeUs <= timeUs) && (endTimeUs == UNSET || timeUs < endTimeUs);
    }

    /**
     * Adds the start and end times of this node and its descendants; inside a paragraph only the
     * paragraph's own times count for its text children.
     */
    public void collectEventTimes(TreeSet out, boolean descendsPNode) {
        boolean isPNode = "p".equals(tag);
        boolean isDivNode = "div".equals(tag);
        // Only times that can change what is shown are kept: those of paragraphs, of everything
        // inside them and of image divs.
        if (descendsPNode || isPNode || (isDivNode && imageId != null)) {
            if (startTimeUs != UNSET) {
                out.add(startTimeUs);
            }
            if (endTimeUs != UNSET) {
                out.add(endTimeUs);
            }
        }
        // The flag stays true for the whole subtree below a paragraph.
        for (Object child : children) {
            ((TimedTextNode) child).collectEventTimes(out, descendsPNode || isPNode);
        }
    }

    private String resolveRegion(String inheritedRegion) {
        return "".equals(regionId) ? inheritedRegion : regionId;
    }

    /**
     * Adds (region id, image id) for every active image div.
     */
    public void collectImages(long timeUs, String inheritedRegion, List out) {
        String region = resolveRegion(inheritedRegion);
        // An active image div is reported and its subtree is not searched; the children of an
        // inactive node are still searched.
        if (isActive(timeUs) && "div".equals(tag) && imageId != null) {
            out.add(new Pair(region, imageId));
            return;
        }
        for (Object child : children) {
            ((TimedTextNode) child).collectImages(timeUs, region, out);
        }
    }

    /**
     * Appends the active text under paragraphs to a cue builder per region; br is a line break
     * and each paragraph ends with one.
     */
    public void collectText(long timeUs, boolean descendsPNode, String inheritedRegion, TreeMap out) {
        // Cleared first, so an inactive or metadata node keeps no ranges from an earlier time for
        // applyRegions to use.
        nodeStartsByRegion.clear();
        nodeEndsByRegion.clear();
        // Returning here also skips the whole subtree, so the children of an inactive node add no
        // text.
        if ("metadata".equals(tag) || !isActive(timeUs)) {
            return;
        }
        String region = resolveRegion(inheritedRegion);
        // Text and line breaks count only inside a paragraph; outside one they add nothing.
        if (isTextNode && descendsPNode) {
            builderFor(region, out).append(text);
        } else if ("br".equals(tag) && descendsPNode) {
            builderFor(region, out).append('\n');
        } else {
            // Snapshot of the lengths of every region created so far. A region first created
            // during the children has no start entry, and applyRegions then takes its start as 0.
            for (Object key : out.keySet()) {
                nodeStartsByRegion.put(key, ((SpannableStringBuilder) ((TextCueBuilder) out.get(key)).text).length());
            }
            boolean isPNode = "p".equals(tag);
            for (Object child : children) {
                ((TimedTextNode) child).collectText(timeUs, descendsPNode || isPNode, region, out);
            }
            // The paragraph's newline goes in after its children, so a paragraph holding "Hi" adds
            // "Hi" followed by a newline.
            if (isPNode) {
                builderFor(region, out).append('\n');
            }
            // These lengths are taken after the children and the closing newline, so a paragraph's
            // style also covers its newline.
            for (Object key : out.keySet()) {
                nodeEndsByRegion.put(key, ((SpannableStringBuilder) ((TextCueBuilder) out.get(key)).text).length());
            }
        }
    }

    /**
     * Gets the builder for a region or creates it; a new builder gets an empty
     * SpannableStringBuilder, which every cast in this class relies on.
     */
    private static SpannableStringBuilder builderFor(String region, TreeMap out) {
        TextCueBuilder builder = (TextCueBuilder) out.get(region);
        if (builder == null) {
            builder = new TextCueBuilder();
            builder.text = new SpannableStringBuilder();
            out.put(region, builder);
        }
        return (SpannableStringBuilder) builder.text;
    }

    /**
     * Applies each active node's style (a span in styles, by style id) over the text the node
     * added to each region.
     */
    public void applyRegions(long timeUs, Map styles, Map regions, String inheritedRegion, TreeMap out) {
        if (!isActive(timeUs)) {
            return;
        }
        // A style id missing from styles yields null, and the node then adds no span.
        Object style = styleId == null ? null : styles.get(styleId);
        for (Object key : nodeEndsByRegion.keySet()) {
            Integer start = (Integer) nodeStartsByRegion.get(key);
            // Example: a start of 5 and an end of 12 span characters 5 to 11; a region with no
            // start entry begins at 0.
            int begin = start == null ? 0 : start;
            int end = (Integer) nodeEndsByRegion.get(key);
            TextCueBuilder builder = (TextCueBuilder) out.get(key);
            // An empty range adds nothing; EXCLUSIVE_EXCLUSIVE keeps text appended later at either
            // edge outside the span.
            if (style != null && builder != null && begin < end) {
                ((SpannableStringBuilder) builder.text).setSpan(style, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Children receive the resolved region, the same value collectText passed to them.
        for (Object child : children) {
            ((TimedTextNode) child).applyRegions(timeUs, styles, regions, resolveRegion(inheritedRegion), out);
        }
    }
}
