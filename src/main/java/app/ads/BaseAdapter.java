/*
 * Maps adapter positions onto the header list followed by the data list. Positions below
 * headers.size() are headers, each with its own negative view type, and the rest are data rows
 * offset by the header count. Row creation and binding pass through chains of overridable hooks
 * (getItemLayout to getLayoutId, createViewHolder to createHolder, bindItem to bindHolder), so a
 * subclass may override at any link. Insert and remove calls shift their notify positions by the
 * header count.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with optional header views above the data rows. A subclass gives the row layout, the holder
 * and the bind, each under one of the names below; bind positions are data positions (headers left out).
 * Items that implement {@link Selectable} can be selected all at once.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = -1000;
    public final List<View> headers = new ArrayList<>();
    public List<T> data = new ArrayList<>();
    public SelectionListener selectionListener;

    public interface Selectable {
        boolean isSelected();

        void setSelected(boolean selected);
    }

    public int getItemLayout(int viewType) {
        return getLayoutId(viewType);
    }

    public int getLayoutId(int viewType) {
        return 0;
    }

    public BaseViewHolder createViewHolder(View view) {
        return onCreateViewHolder(view);
    }

    public BaseViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public BaseViewHolder createHolder(View view) {
        return null;
    }

    public void bindItem(BaseViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Header i gets type TYPE_HEADER - i, so with two headers positions 0 and 1 get -1000 and
        // -1001. Every data row gets type 0, so a subclass with several row layouts must override
        // this.
        return position < headers.size() ? TYPE_HEADER - position : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_HEADER) {
            // Reverses the type mapping: type -1001 gives index 1, the second header view.
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType));
        }
        // getLayoutId returns 0 and createHolder returns null unless a subclass overrides them, so
        // a subclass must supply both.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Headers are not bound. Data positions are shifted back, so position 3 with two headers
        // binds data item 1.
        if (position >= headers.size()) {
            bindItem(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    public int getDataCount() {
        return data.size();
    }

    public T getItem(int position) {
        // Out-of-range indexes give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getItems() {
        return data;
    }

    public void setItems(List<T> items) {
        // A null list becomes a new empty list, so getItemCount and the loops never meet null. The
        // list passed in is kept itself, not copied.
        data = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        // Notifies at the new header's position, which comes before all data rows.
        notifyItemInserted(headers.size() - 1);
    }

    public void addItem(int index, T item) {
        data.add(index, item);
        notifyItemInserted(headers.size() + index);
    }

    public void addData(int index, T item) {
        addItem(index, item);
    }

    public void removeItem(T item) {
        // Only the first equal item is removed; an item that is not in the list is ignored.
        int index = data.indexOf(item);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(headers.size() + index);
        }
    }

    public void removeData(T item) {
        removeItem(item);
    }

    public void setAllSelected(boolean selected) {
        for (T item : data) {
            if (item instanceof Selectable) {
                ((Selectable) item).setSelected(selected);
            }
        }
    }

    public void selectAll(boolean selected) {
        setAllSelected(selected);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /** Tells the selection listener whether every item is selected now. */
    public void checkAllSelected() {
        // Items that are not Selectable count as selected, so an empty list reports onAllSelected.
        if (selectionListener == null) return;
        for (T item : data) {
            if (item instanceof Selectable && !((Selectable) item).isSelected()) {
                selectionListener.onNotAllSelected();
                return;
            }
        }
        selectionListener.onAllSelected();
    }
}
