/*
 * Shows the shared ArrangementsPojo list, one row per item by its toString, and passes the
 * position of a tapped row to the listener.
 */
package com.bradelio.smartapps.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bradelio.smartapps.pojo.ArrangementItem;
import com.bradelio.smartapps.pojo.ArrangementsPojo;

/****** Description - One row per arrangement of ArrangementsPojo; a row tap asks for its details ******/
public class ArrangementsListAdapter extends ArrayAdapter<ArrangementItem> {

	public interface ArrangementsDtlsListener {
		void onArrangementsDtls(int pos);
	}

	private final ArrangementsDtlsListener listener;

	public ArrangementsListAdapter(Context context, ArrangementsDtlsListener listener) {
		// Wraps the shared list object itself, so items added there appear once the adapter is
		// notified or rebuilt.
		super(context, android.R.layout.simple_list_item_1, ArrangementsPojo.getArrangementsPojo(context).getArrangementItems());
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		// The listener is set on every call, recycled rows included, so a tap always reports the
		// row's current position.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onArrangementsDtls(position);
			}
		});
		return row;
	}
}
