/*
 * Receives the weather picture once the image loader finishes and makes it the background of the
 * fragment's weather layout, reaching the fragment through the weather callback that began the
 * load.
 */
package com.pelvidor.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class DiscoveryWeatherImageListener extends SimpleImageLoadingListener {
	final DiscoveryWeatherCallback owner;

	DiscoveryWeatherImageListener(DiscoveryWeatherCallback discoveryWeatherActionCallback) {
		owner = discoveryWeatherActionCallback;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// The whole background of the layout is replaced by the loaded bitmap.
		owner.owner.weatherLayout.setBackgroundDrawable(new BitmapDrawable(
				loadedImage));
	}
}
