package com.lordalin.es.miwifi.opimization;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Scanned frequencies become the channels the recommendation compares. */
public class UtilsTest {

    @Test
    public void channelsOfTwoPointFourAndFiveGigahertz() {
        assertEquals(1, Utils.getChannelFromFrequency(2412));
        assertEquals(6, Utils.getChannelFromFrequency(2437));
        assertEquals(13, Utils.getChannelFromFrequency(2472));
        assertEquals(14, Utils.getChannelFromFrequency(2484));
        assertEquals(36, Utils.getChannelFromFrequency(5180));
        assertEquals(165, Utils.getChannelFromFrequency(5825));
    }
}
