/*
 * Reverse-geocodes the first given location in the background through AddressUtil, using the
 * configured API key. It stores the result on the editor's address field and shows its formatted
 * form in the status view.
 */
package com.zalnelix.phone.android.share;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.AddressUtil;

final class EditorGeocodeTask extends AsyncTask<Location, Void, Address> {
	final ShareEditor editor;
	EditorGeocodeTask(ShareEditor shareeditor) {
		super();
		editor = shareeditor;
	}

	@Override
	protected final Address doInBackground(Location alocation[]) {
		Address address = null;
		if(alocation == null || alocation.length == 0) {
			address = null;
		} else {
			Location location = alocation[0];
			// The address is written to the editor from the background thread, and PublishTask
			// later prefers it over the raw fix for coordinates.
			editor.address = AddressUtil.getAddress(location, editor, editor.getString(R.string.config_sydedex_apikey));
			address = editor.address;
		}
		return address;
	}

	@Override
	protected final void onPostExecute(Address address) {
		super.onPostExecute(address);
		editor.statusView.setText(AddressUtil.format(address));
	}
}
