package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.clean.apple.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkTreeAdapterTest {

    private static View row(JunkTreeAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void tapFoldsCategoryAndCheckBoxDeselectsIt() {
        ScanItem logs = new ScanItem(1, "logs");
        logs.addChild(new JunkItemInfo("a.log", 10));
        logs.addChild(new JunkItemInfo("b.log", 20));
        ScanItem apks = new ScanItem(2, "apks");
        JunkTreeAdapter adapter = new JunkTreeAdapter();
        for (ScanItem item : List.of(logs, apks)) {
            item.setAdapter(adapter);
            item.attachTo(item);
            item.refresh();
        }
        logs.setExpanded(true);
        adapter.setData(List.of(logs, logs.getChildren().get(0), logs.getChildren().get(1), apks));

        row(adapter, 0).performClick();
        assertEquals(List.of(logs, apks), adapter.getItems());
        row(adapter, 0).performClick();
        assertEquals(4, adapter.getItemCount());

        row(adapter, 0).findViewById(R.id.iv_check_box).performClick();
        assertFalse(logs.isSelected());
        assertFalse(logs.getChildren().get(1).isSelected());
        assertEquals(0, logs.getSize());
        row(adapter, 2).findViewById(R.id.iv_check_box).performClick();
        assertEquals(20, logs.getSize());
    }
}
