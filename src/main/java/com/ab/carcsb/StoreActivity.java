/*
 * Displays a store browser for a fixed list of board-game products. A Gallery of thumbnails drives
 * a large preview image and a name label, and the chosen index is kept in selectedProductId. The
 * gallery's click listener and its selection listener make the same update, so the preview image,
 * the buy button and the share button all act on whichever product was last picked. Tapping the
 * preview or the buy button opens the product's web address with ACTION_VIEW. The share button
 * sends the product name and address as plain text through a chooser.
 */
package com.ab.carcsb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one product at a time from three parallel arrays. Index i in productImgIds, productNames
 * and productURLs must name the same product, so all three need the same length and order.
 */
public class StoreActivity extends Activity
{
	private ImageView productImage;
	private TextView productNameText;
	private Gallery productGallery;
	private Button shareItemButton;
	private Button buyItemButton;

	/**
	 * Index into the three arrays. It starts at 0 to match the product onCreate shows first, and
	 * only the gallery listeners change it.
	 */
	private int selectedProductId = 0;

	/**
	 * Static, so getRealPos and GalleryAdapter can both read it. Its length sets the gallery's
	 * item count, so the other two arrays need at least as many entries; otherwise the listeners
	 * would index past their end and throw ArrayIndexOutOfBoundsException.
	 */
	private static Integer[] productImgIds =
	{
		R.drawable.bazaar0,
		R.drawable.bazaar1,
		R.drawable.bazaar2,
		R.drawable.bazaar3,
		R.drawable.bazaar4,
		R.drawable.bazaar5,
		R.drawable.bazaar6,
		R.drawable.bazaar7
	};

	private String[] productNames =
	{
		"Basic Carcassonne Game",
		"Inns and Cathedrals",
		"Traders and Builders",
		"Princess and Dragon",
		"Abbey & Mayor",
		"The Tower",
		"Carcassonne Big Box #3",
		"The Count"
	};

	private String[] productURLs =
	{
		"http://www.amazon.com/gp/product/B00005UNAX?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B00005UNAX",
		"http://www.amazon.com/gp/product/B00008URUN?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B00008URUN",
		"http://www.amazon.com/gp/product/B00008URUQ?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B00008URUQ",
		"http://www.amazon.com/gp/product/B000KICMWQ?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B000KICMWQ",
		"http://www.amazon.com/gp/product/B000ZJ2DYW?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B000ZJ2DYW",
		"http://www.amazon.com/gp/product/B000F5Z2SU?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B000F5Z2SU",
		"http://www.amazon.com/gp/product/B004DZ8WYE?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B004DZ8WYE",
		"http://www.amazon.com/gp/product/B0007V1J7U?ie=UTF8&tag=YOUR_ASSOCIATE_TAG&linkCode=as2&camp=1789&creative=390957&creativeASIN=B0007V1J7U"
	};

	@Override
	public void onCreate(Bundle savedInstance)
	{
		super.onCreate(savedInstance);
		setContentView(R.layout.amazonbrowser);

		productImage = (ImageView)findViewById(R.id.productImage);
		// The preview and name start on entry 0 before any gallery event arrives, keeping them in
		// step with the initial selectedProductId.
		productImage.setImageResource(productImgIds[0]);

		productNameText = (TextView)findViewById(R.id.productNameText);
		productNameText.setText(productNames[0]);

		productGallery = (Gallery)findViewById(R.id.productsGallery);
		productGallery.setAdapter(new GalleryAdapter(this));
		// This click listener and the selection listener below perform the same three steps, so a
		// product is chosen whether it is tapped or scrolled into the centre.
		productGallery.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView parent,
				View v, int position, long id)
			{
				productImage.setImageResource(productImgIds[position]);
				productNameText.setText(productNames[position]);
				selectedProductId = position;
			}
		});

		shareItemButton = (Button)findViewById(R.id.shareLinkButton);
		buyItemButton = (Button)findViewById(R.id.buyLinkButton);


		productGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(AdapterView<?> parent,
				View view, int position, long id)
			{
				productImage.setImageResource(productImgIds[position]);
				productNameText.setText(productNames[position]);
				selectedProductId = position;
			}

			// With nothing selected, the previous product and selectedProductId stay as they were.
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		productImage.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The address is looked up from selectedProductId when the tap happens, not when
				// the listener is created.
				i.setData(Uri.parse(productURLs[selectedProductId]));
				startActivity(i);
			}
		});

		shareItemButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				startShareItem();
			}
		});

		buyItemButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(productURLs[selectedProductId]));
				startActivity(i);
			}
		});
	}

	/**
	 * Wraps any position into 0..length-1. Java's % keeps the sign of the dividend, so with 8
	 * images -1 % 8 is -1, and adding 8 gives 7; a position of 17 gives 1.
	 */
	private static int getRealPos(int position)
	{
		int i = position % productImgIds.length;
		return i < 0 ? i + productImgIds.length : i;
	}

	public void startShareItem()
	{
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The product name becomes the share subject and its address the body text, both taken
		// from the current selectedProductId.
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, productNames[selectedProductId]);
		intent.putExtra(android.content.Intent.EXTRA_TEXT, productURLs[selectedProductId]);
		startActivity(Intent.createChooser(intent, "Share game with ..."));
	}

	/**
	 * Adapter in which both the item and its id are simply the position. Thumbnails come from
	 * productImgIds.
	 */
	public class GalleryAdapter extends BaseAdapter
	{
		private Context context;
		int itemBG;
		/**
		 * Holds the view most recently returned by getView; every call overwrites it.
		 */
		ImageView imgView;

		public GalleryAdapter(Context c)
		{
			context = c;
			// Reads the first attribute of the BazaarGalleryTheme styleable, with 0 as the
			// fallback when the theme lacks it. recycle is called only after the value has been
			// copied out, because the TypedArray must not be used once recycled.
			TypedArray typedArray = obtainStyledAttributes(R.styleable.BazaarGalleryTheme);
			itemBG = typedArray.getResourceId(0, 0);
			typedArray.recycle();
		}

		public int getCount()
		{
			return productImgIds.length;
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new thumbnail gets a fixed 80x70 pixel size and is stretched with FIT_XY. A
			// recycled view is reused as it comes, and only its background is applied again.
			if(convertView==null)
			{
				imgView = new ImageView(context);
				imgView.setImageResource(productImgIds[position]);
				imgView.setLayoutParams(new Gallery.LayoutParams(80, 70));
				imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			else
			{
				imgView = (ImageView)convertView;
			}
			imgView.setBackgroundResource(itemBG);
			return imgView;
		}
	}
}
