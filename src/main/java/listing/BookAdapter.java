/*
 * Binds a list of BookItem values to rows of list_item_book. It reuses a recycled row when the
 * list passes one and fills the row's cover, title and page views from the item at that position.
 */
package listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralaren.libro.condorito.R;

import java.util.List;

/**
 * Shows each BookItem as a row: cover, title and page count.
 */
public class BookAdapter extends ArrayAdapter<BookItem> {

    public BookAdapter(Context context, List<BookItem> items) {
        // Resource 0 is passed because getView inflates its own layout, so ArrayAdapter's default
        // row view is never built.
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot false lets the list add the row itself. All three views are set on every
        // call, so a reused row keeps no values from its previous item.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.list_item_book, parent, false);
        BookItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.cover)).setImageResource(item.image);
        ((TextView) row.findViewById(R.id.title)).setText(item.title);
        ((TextView) row.findViewById(R.id.pages)).setText(item.pages);
        return row;
    }
}
