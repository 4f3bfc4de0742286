package app.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeFormatterTest {
    @Test
    public void sizesShowAsNumberAndUnit() {
        assertArrayEquals(new String[]{"0", "B"}, SizeFormatter.format(0));
        assertArrayEquals(new String[]{"1023", "B"}, SizeFormatter.format(1023));
        assertArrayEquals(new String[]{"1.5", "KB"}, SizeFormatter.format(1536));
        assertArrayEquals(new String[]{"2.3", "GB"}, SizeFormatter.formatParts(2469606195L));
        assertEquals("0B", ValueFormatter.format(0));
        assertEquals("12MB", ValueFormatter.formatSize(12L * 1024 * 1024));
    }
}
