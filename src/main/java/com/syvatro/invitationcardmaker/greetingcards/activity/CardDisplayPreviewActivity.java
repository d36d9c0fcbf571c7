/*
 * Shows an invitation card filled from strings and a background index saved under the "Key"
 * preferences, then lets the user restyle it and save it as an image. onCreate binds every view to
 * a public field, writes the stored text into it, hides the labels of empty entries and registers
 * all handlers. Those handlers share the text-view fields: the plus, minus and pinch handlers
 * resize them, the font and colour dialogs pass the activity to listener classes, and onTouch
 * drags the blocks. saveCard draws the card layout to a PNG, then shows an ad. The gallery picker
 * swaps the background in onActivityResult.
 */
package com.syvatro.invitationcardmaker.greetingcards.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvatro.invitationcardmaker.ProBenefitActivity;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.GetAdsConfig;
import com.syvatro.invitationcardmaker.greetingcards.AdsConfig.ManageAds;
import com.syvatro.invitationcardmaker.greetingcards.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.listeners.FontRow1TypefaceListener;
import app.listeners.FontRow2TypefaceListener;
import app.listeners.FontRow3TypefaceListener;
import app.listeners.FontRow4TypefaceListener;
import app.listeners.FontRow5TypefaceListener;
import app.listeners.FontRow6TypefaceListener;
import app.listeners.FontRow7TypefaceListener;
import app.listeners.FontRow8TypefaceListener;
import app.listeners.FontRow9TypefaceListener;
import app.listeners.FontRow10TypefaceListener;
import app.listeners.FontRow11TypefaceListener;
import app.listeners.FontRow12TypefaceListener;
import app.listeners.FontRow13TypefaceListener;
import app.listeners.FontRow14TypefaceListener;
import app.listeners.FontRow15TypefaceListener;
import app.listeners.NoOpDialogClickListener;
import app.listeners.OpenSaveAndShareOnAdDismiss;
import app.listeners.PreviewMediaScanListener;
import app.listeners.TextColorOkListener;
import app.listeners.TextColorSelectedListener;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * Serves as the drag listener for the title text and each block layout registered in onCreate, so
 * one onTouch moves whichever of them is touched.
 */
public class CardDisplayPreviewActivity extends AppCompatActivity implements View.OnTouchListener
{
	
	/**
	 * Of these, all but andText and commaText are resized together by the plus, minus and pinch
	 * handlers.
	 */
	public TextView eventTitleText, eventContentText, fromPersonText, toPersonText, venueNameText, eventDateText, eventTimeText, dateTitleText, timeNameText, mrText, missText, andText, dearText, fromTitleText, venueTitleText, commaText;

	/**
	 * The card surface. Backgrounds are set on it and saveCard renders it, so only what sits
	 * inside it ends up in the saved PNG.
	 */
	public RelativeLayout cardLayout;
	public ImageView saveImage, backImage;
	public LinearLayout fontStyleButton, chooseGalleryButton;
	public LinearLayout fontColorButton;
	public LinearLayout fontMinusButton;
	public LinearLayout fontPlusButton;
	public LinearLayout toPersonLayout;
	public LinearLayout containerLayout;
	public LinearLayout saveLayout;
	public LinearLayout fromDetailsLayout;
	public LinearLayout eventDateLayout;
	public LinearLayout timeLayout;
	public LinearLayout venueLayout;
	public LinearLayout coupleLayout;

	
	/**
	 * Read once in onCreate. An empty value both blanks its text view and hides the matching
	 * label.
	 */
	public String titleString, contentString, nameString, recipientString, venueString, dateString, timeString, mrString, missString;

	/**
	 * Reassigned each time the font button opens a new dialog.
	 */
	public AlertDialog dialog;
	public Typeface dialogTypeface;
	/**
	 * Loaded once in onCreate and replayed on each tapped button as touch feedback.
	 */
	public Animation clickAnimation;
	/**
	 * The gap between the dragged view's position and the finger's raw screen position, fixed on
	 * ACTION_DOWN and reused on every ACTION_MOVE.
	 */
	public float touchOffsetX, touchOffsetY;
	
	/**
	 * PickImageListener replaces this with READ_MEDIA_IMAGES on Android 13 and up. saveCard reads
	 * the same field, so later save requests ask for whatever it holds at that point.
	 */
	public String[] storagePermissions = { 
	        Manifest.permission.WRITE_EXTERNAL_STORAGE,
	};

	/**
	 * Passed to the colour picker as its starting colour. It starts as white.
	 */
	public int selectedColor = Color.WHITE;
	/**
	 * Its initial 0 is the default for the "image" preference. A missing key therefore falls to
	 * the else branch and shows c1.
	 */
	public int imageIndex = 0;

	/**
	 * Fed only from onTouchEvent, so it sees just the touches that no child view consumed.
	 */
	public ScaleGestureDetector scaleDetector;

	/**
	 * Renders the card at its current on-screen size, with drags and size changes included. It
	 * writes the image to a fixed PNG file, broadcasts a media scan and then shows an ad whose
	 * dismiss callback is OpenSaveAndShareOnAdDismiss. Every run ends with a permission request.
	 */
	public static void saveCard(CardDisplayPreviewActivity activity)
	{
		View cardView = activity.cardLayout;
		try {
			// One full-size ARGB_8888 bitmap costs 4 bytes per pixel, so a 1080x1350 card takes
			// 5,832,000 bytes. A view that has not been laid out has width 0, and createBitmap
			// then throws into the outer catch.
			Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
			cardView.draw(new Canvas(bitmap));
			// getExternalFilesDir can return null when shared storage is unavailable. The
			// resulting exception also lands in the outer catch, and no file is written.
			File folder = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
					+ "/.temp~cache/");
			folder.mkdirs();
			// The name is fixed, so each save overwrites the previous Card.png.
			File cardFile = new File(folder, "Card.png");
			MediaScannerConnection.scanFile(activity, new String[]{cardFile.getPath()}, null, new PreviewMediaScanListener());
			try {
				OutputStream stream = new FileOutputStream(cardFile);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.flush();
				stream.close();
				// Asks the system to index the finished file now that its bytes are flushed and
				// closed.
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(cardFile));
				activity.sendBroadcast(intent);
				// Runs only if the write above succeeded. A failed write skips the ad and the
				// follow-up callback.
				ManageAds.getInstance().displayAds(activity, new OpenSaveAndShareOnAdDismiss(activity));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {}
		// Reached on success and on failure alike, with request code 1. It uses
		// storagePermissions, which may already hold READ_MEDIA_IMAGES.
		ActivityCompat.requestPermissions(activity, activity.storagePermissions, 1);
	}
	
	/**
	 * The order matters. Window features are set, then the layout is inflated, then views are
	 * bound, then stored data fills them, then handlers are attached. Each handler dereferences
	 * the bound fields.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		setContentView(R.layout.activity_card_preview);

		GetAdsConfig.getInstance().gotoInternetActivity(CardDisplayPreviewActivity.this);

		getSharedPreferences("MyPref", Context.MODE_PRIVATE);


		// PinchZoomListener scales all text sizes from the content text's size.
		scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener());
		
		clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);

		cardLayout = findViewById(R.id.layMainRelative);
		eventTitleText = findViewById(R.id.tvEventTitle);
		eventContentText = findViewById(R.id.tvEventContent);
		fromPersonText = findViewById(R.id.tvFromPersonName);
		toPersonText = findViewById(R.id.tvToPersonName);
		venueNameText = findViewById(R.id.tvVenueName);
		eventDateText = findViewById(R.id.tvEventDate);
		eventTimeText = findViewById(R.id.tvEventTime);
		dateTitleText = findViewById(R.id.tvDateTitle);
		timeNameText = findViewById(R.id.tvTimeName);
		mrText = findViewById(R.id.tvMr);
		missText = findViewById(R.id.tvMiss);
		andText = findViewById(R.id.tvAnd);
		dearText = findViewById(R.id.tvDear);
		fromTitleText = findViewById(R.id.tvFromTitle);
		venueTitleText = findViewById(R.id.tvVenueTitle);
		commaText = findViewById(R.id.tvComma);
		saveImage = findViewById(R.id.imgSaveCard);
		backImage = findViewById(R.id.imgBack);
		fontStyleButton = findViewById(R.id.btnFontStyle);
		
		fontColorButton = findViewById(R.id.btnFontColor);
		fontMinusButton = findViewById(R.id.btnFontMinus);
		fontPlusButton = findViewById(R.id.btnFontPlus);
		chooseGalleryButton = findViewById(R.id.btncChooseCardFromGallary);
		saveLayout = findViewById(R.id.laySave);
		toPersonLayout = findViewById(R.id.layToPersonName);
		containerLayout = findViewById(R.id.layContain);
		fromDetailsLayout = findViewById(R.id.layFromDtails);
		eventDateLayout = findViewById(R.id.layEventDateDetails);
		timeLayout = findViewById(R.id.linearTime);
		venueLayout = findViewById(R.id.layVenueDetails);
		coupleLayout = findViewById(R.id.layCouple);
		
		// Missing keys read as empty strings, which the visibility checks below rely on.
		SharedPreferences sharedData = getSharedPreferences("Key", Context.MODE_PRIVATE); 
		 titleString = sharedData.getString("title", "");
		 contentString = sharedData.getString("content", "");
		 nameString = sharedData.getString("name", "");
		 recipientString = sharedData.getString("recipient", "");
		 venueString = sharedData.getString("venue", "");
		 dateString = sharedData.getString("date", "");
		 timeString = sharedData.getString("time", "");
		 mrString = sharedData.getString("mr", "");
		 missString = sharedData.getString("miss", "");
		 
		

		// createFromAsset throws if the asset path is missing, which would abort onCreate.
		Typeface typeTitle = Typeface.createFromAsset(getAssets(),
				"fonts/title_text.ttf");
		eventTitleText.setText(titleString);
		eventTitleText.setTypeface(typeTitle);
		fromTitleText.setTypeface(typeTitle);
		dateTitleText.setTypeface(typeTitle);
		venueTitleText.setTypeface(typeTitle);
		timeNameText.setTypeface(typeTitle);

		Typeface typeBody = Typeface.createFromAsset(getAssets(),
				"fonts/bodyFont.ttf");
		eventContentText.setText(contentString);
		eventContentText.setTypeface(typeBody);

		fromPersonText.setText(nameString);
		fromPersonText.setTypeface(typeBody);

		toPersonText.setText(recipientString);
		toPersonText.setTypeface(typeBody);
		
		venueNameText.setText(venueString);
		venueNameText.setTypeface(typeBody);
		eventDateText.setText(dateString);
		eventDateText.setTypeface(typeBody);
		eventTimeText.setText(timeString);
		eventTimeText.setTypeface(typeBody);

		mrText.setText(mrString);
		mrText.setTypeface(typeBody);
		missText.setText(missString);
		missText.setTypeface(typeBody);
		// INVISIBLE keeps the label's space in the layout, so the surrounding blocks do not shift
		// when an entry is empty.
		if (nameString.equals("")) {
			fromTitleText.setVisibility(View.INVISIBLE);
		}
		if (recipientString.equals("")) {
			dearText.setVisibility(View.INVISIBLE);
			commaText.setVisibility(View.INVISIBLE);
		}
		if (dateString.equals("")) {
			dateTitleText.setVisibility(View.INVISIBLE);
		}
		if (timeString.equals("")) {
			timeNameText.setVisibility(View.INVISIBLE);
		}
		if (venueString.equals("")) {
			venueTitleText.setVisibility(View.INVISIBLE);
		}
		// The connecting "and" is hidden if either name is empty. It shows only when both mr and
		// miss are set.
		if (mrString.equals("")) {
			mrText.setVisibility(View.INVISIBLE);
			andText.setVisibility(View.INVISIBLE);
		}
		if (missString.equals("")) {
			missText.setVisibility(View.INVISIBLE);
			andText.setVisibility(View.INVISIBLE);
		}
		 
		// Each of these views gets its own drag. Child views inside a registered layout move with
		// it.
		eventTitleText.setOnTouchListener(this);
		toPersonLayout.setOnTouchListener(this);
		containerLayout.setOnTouchListener(this);
		fromDetailsLayout.setOnTouchListener(this);
		eventDateLayout.setOnTouchListener(this);
		timeLayout.setOnTouchListener(this);
		venueLayout.setOnTouchListener(this);
		coupleLayout.setOnTouchListener(this);

		
		// Values 1 to 30 pick drawables c1 to c30. For example, 7 gives c7, and 0, 31 or a
		// negative value gives c1 through the else branch.
		imageIndex=sharedData.getInt("image", imageIndex);

		if(imageIndex==1){
			cardLayout.setBackgroundResource(R.drawable.c1);
		}
		else if(imageIndex==2){
			cardLayout.setBackgroundResource(R.drawable.c2);
		}
		else if(imageIndex==3){
			cardLayout.setBackgroundResource(R.drawable.c3);
		}
		else if(imageIndex==4){
			cardLayout.setBackgroundResource(R.drawable.c4);
		}
		else if(imageIndex==5){
			cardLayout.setBackgroundResource(R.drawable.c5);
		}
		else if(imageIndex==6){
			cardLayout.setBackgroundResource(R.drawable.c6);
		}
		else if(imageIndex==7){
			cardLayout.setBackgroundResource(R.drawable.c7);
		}
		else if(imageIndex==8){
			cardLayout.setBackgroundResource(R.drawable.c8);
		}
		else if(imageIndex==9){
			cardLayout.setBackgroundResource(R.drawable.c9);
		}
		else if(imageIndex==10){
			cardLayout.setBackgroundResource(R.drawable.c10);
		}
		else if(imageIndex==11){
			cardLayout.setBackgroundResource(R.drawable.c11);
		}
		
		else if(imageIndex==12){
			cardLayout.setBackgroundResource(R.drawable.c12);
		}
		
		else if(imageIndex==13){
			cardLayout.setBackgroundResource(R.drawable.c13);
		}
		else if(imageIndex==14){
			cardLayout.setBackgroundResource(R.drawable.c14);
		}
		else if(imageIndex==15){
			cardLayout.setBackgroundResource(R.drawable.c15);
		}
		else if(imageIndex==16){
			cardLayout.setBackgroundResource(R.drawable.c16);
		}
		
		else if(imageIndex==17){
			cardLayout.setBackgroundResource(R.drawable.c17);
		}
		
		else if(imageIndex==18){
			cardLayout.setBackgroundResource(R.drawable.c18);
		}
		
		else if(imageIndex==19){
			cardLayout.setBackgroundResource(R.drawable.c19);
		}
		
		else if(imageIndex==20){
			cardLayout.setBackgroundResource(R.drawable.c20);
		}
		
		else if(imageIndex==21){
			cardLayout.setBackgroundResource(R.drawable.c21);
		}
		
		else if(imageIndex==22){
			cardLayout.setBackgroundResource(R.drawable.c22);
		}
		
		else if(imageIndex==23){
			cardLayout.setBackgroundResource(R.drawable.c23);
		}
		
		else if(imageIndex==24){
			cardLayout.setBackgroundResource(R.drawable.c24);
		}
		
		else if(imageIndex==25){
			cardLayout.setBackgroundResource(R.drawable.c25);
		}
		
		else if(imageIndex==26){
			cardLayout.setBackgroundResource(R.drawable.c26);
		}
		
		else if(imageIndex==27){

			cardLayout.setBackgroundResource(R.drawable.c27);
		}
		
		else if(imageIndex==28){
			cardLayout.setBackgroundResource(R.drawable.c28);
		}
		
		else if(imageIndex==29){

			cardLayout.setBackgroundResource(R.drawable.c29);
		}
		else if(imageIndex==30){

			cardLayout.setBackgroundResource(R.drawable.c30);
		}
		else{
		cardLayout.setBackgroundResource(R.drawable.c1);
		}

		
		
		// Builds a new font dialog on every tap. It shows fifteen rows, each drawn in its own
		// asset font, and each row's click listener receives the activity and that font.
		fontStyleButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				v.startAnimation(clickAnimation);

				
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						CardDisplayPreviewActivity.this);
				dialog = builder.create();
				// show() comes before setContentView because the dialog only builds its window on
				// show. The custom layout then replaces that content, and the findViewById calls
				// below depend on it.
				dialog.show();
				dialog.setContentView(R.layout.font);
				dialog.setCancelable(true);
				dialog.setTitle("Select Font");
				dialogTypeface = Typeface.createFromAsset(getAssets(),
						"fonts/GOTHICB_title.ttf");
				
				TextView title = dialog.findViewById(R.id.tvTitle);
				title.setTypeface(dialogTypeface);

				final TextView text1 = dialog.findViewById(R.id.tvFont1);
				final TextView text2 = dialog.findViewById(R.id.tvFont2);
				final TextView text3 = dialog.findViewById(R.id.tvFont3);
				final TextView text4 = dialog.findViewById(R.id.tvFont4);
				final TextView text5 = dialog.findViewById(R.id.tvFont5);
				final TextView text6 = dialog.findViewById(R.id.tvFont6);
				final TextView text7 = dialog.findViewById(R.id.tvFont7);
				final TextView text8 = dialog.findViewById(R.id.tvFont8);
				final TextView text9 = dialog.findViewById(R.id.tvFont9);
				final TextView text10 = dialog.findViewById(R.id.tvFont10);
				final TextView text11 = dialog.findViewById(R.id.tvFont11);
				final TextView text12 = dialog.findViewById(R.id.tvFont12);
				final TextView text13 = dialog.findViewById(R.id.tvFont13);
				final TextView text14 = dialog.findViewById(R.id.tvFont14);
				final TextView text15 = dialog.findViewById(R.id.tvFont15);
				// All fifteen fonts are reloaded from assets on every tap. Nothing is cached
				// between dialog openings.
				final Typeface typeFont1 = Typeface.createFromAsset(getAssets(),"fonts/font1.ttf");
				final Typeface typeFont2 = Typeface.createFromAsset(getAssets(),"fonts/font2.ttf");
				final Typeface typeFont3 = Typeface.createFromAsset(getAssets(),"fonts/font3.otf");
				final Typeface typeFont4 = Typeface.createFromAsset(getAssets(),"fonts/font4.otf");
				final Typeface typeFont5 = Typeface.createFromAsset(getAssets(),"fonts/font5.otf");
				final Typeface typeFont6 = Typeface.createFromAsset(getAssets(),"fonts/font6.otf");
				final Typeface typeFont7 = Typeface.createFromAsset(getAssets(),"fonts/font7.otf");
				final Typeface typeFont8 = Typeface.createFromAsset(getAssets(),"fonts/font8.otf");
				final Typeface typeFont9 = Typeface.createFromAsset(getAssets(),"fonts/font9.otf");
				final Typeface typeFont10 = Typeface.createFromAsset(getAssets(),"fonts/font10.ttf");
				final Typeface typeFont11 = Typeface.createFromAsset(getAssets(),"fonts/font11.ttf");
				final Typeface typeFont12 = Typeface.createFromAsset(getAssets(),"fonts/font12.ttf");
				final Typeface typeFont13 = Typeface.createFromAsset(getAssets(),"fonts/font13.otf");
				final Typeface typeFont14 = Typeface.createFromAsset(getAssets(),"fonts/font14.otf");
				final Typeface typeFont15 = Typeface.createFromAsset(getAssets(),"fonts/font15.ttf");
				
				text1.setTypeface(typeFont1);
				text2.setTypeface(typeFont2);
				text3.setTypeface(typeFont3);
				text4.setTypeface(typeFont4);
				text5.setTypeface(typeFont5);
				text6.setTypeface(typeFont6);
				text7.setTypeface(typeFont7);
				text8.setTypeface(typeFont8);
				text9.setTypeface(typeFont9);
				text10.setTypeface(typeFont10);
				text11.setTypeface(typeFont11);
				text12.setTypeface(typeFont12);
				text13.setTypeface(typeFont13);
				text14.setTypeface(typeFont14);
				text15.setTypeface(typeFont15);
				
				
				text1.setOnClickListener(new FontRow1TypefaceListener(CardDisplayPreviewActivity.this, typeFont1));
				text2.setOnClickListener(new FontRow2TypefaceListener(CardDisplayPreviewActivity.this, typeFont2));
				text3.setOnClickListener(new FontRow3TypefaceListener(CardDisplayPreviewActivity.this, typeFont3));
				text4.setOnClickListener(new FontRow4TypefaceListener(CardDisplayPreviewActivity.this, typeFont4));
				text5.setOnClickListener(new FontRow5TypefaceListener(CardDisplayPreviewActivity.this, typeFont5));
				text6.setOnClickListener(new FontRow6TypefaceListener(CardDisplayPreviewActivity.this, typeFont6));
				text7.setOnClickListener(new FontRow7TypefaceListener(CardDisplayPreviewActivity.this, typeFont7));
				text8.setOnClickListener(new FontRow8TypefaceListener(CardDisplayPreviewActivity.this, typeFont8));
				text9.setOnClickListener(new FontRow9TypefaceListener(CardDisplayPreviewActivity.this, typeFont9));
				text10.setOnClickListener(new FontRow10TypefaceListener(CardDisplayPreviewActivity.this, typeFont10));
				text11.setOnClickListener(new FontRow11TypefaceListener(CardDisplayPreviewActivity.this, typeFont11));
				text12.setOnClickListener(new FontRow12TypefaceListener(CardDisplayPreviewActivity.this, typeFont12));
				text13.setOnClickListener(new FontRow13TypefaceListener(CardDisplayPreviewActivity.this, typeFont13));
				text14.setOnClickListener(new FontRow14TypefaceListener(CardDisplayPreviewActivity.this, typeFont14));
				text15.setOnClickListener(new FontRow15TypefaceListener(CardDisplayPreviewActivity.this, typeFont15));
			}
		});
		// Each tap changes every resizable text view by half a pixel.
		fontMinusButton.setOnClickListener(new DecreaseTextSizeListener());
		fontPlusButton.setOnClickListener(new IncreaseTextSizeListener());
		fontColorButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				v.startAnimation(clickAnimation);

				// Slot 0 of the initial colours is the last chosen colour, so the picker reopens on
				// it. The wheel, lightness and alpha sliders come from the picker's builder.
				ColorPickerDialogBuilder
						.with(CardDisplayPreviewActivity.this)
						.setTitle("Choose Text color")
						.initialColor(selectedColor)
						.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
						.density(12)
						.setOnColorSelectedListener(new TextColorSelectedListener(CardDisplayPreviewActivity.this))
						.setPositiveButton("Ok", new TextColorOkListener(CardDisplayPreviewActivity.this))
						.setNegativeButton("Cancel", new NoOpDialogClickListener())
						.build()
						.show();
			}
		});

		// Both the save icon and the save layout call the same saveCard.
		saveImage.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				v.startAnimation(clickAnimation);
				saveCard(CardDisplayPreviewActivity.this);
				}
		});
		
		saveLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				v.startAnimation(clickAnimation);
				saveCard(CardDisplayPreviewActivity.this);
				
				
			}
		});
		
		// Goes through onBackPressed, so the back icon also waits for the ad before finishing.
		backImage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				
				v.startAnimation(clickAnimation);
				onBackPressed();
				
			}
		});
		
		
		
		// Opens the system image picker with request code 2. The chosen image returns through
		// onActivityResult.
		chooseGalleryButton.setOnClickListener(new PickImageListener());
		
		
		findViewById(R.id.imgPro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Request code 777. onActivityResult does not read request codes, so any RESULT_OK
				// returned here also goes down the image-loading path.
				startActivityForResult(new Intent(CardDisplayPreviewActivity.this, ProBenefitActivity.class), 777);
			}
		});
	}

	
	/**
	 * Opens the gallery picker, first asking for read permission where the platform needs it.
	 */
	public final class PickImageListener implements View.OnClickListener
	{
		@Override
		public void onClick(final View v)
		{
			v.startAnimation(clickAnimation);


			// Below Android 6.0 permissions are granted at install, so the picker opens directly.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				CardDisplayPreviewActivity.this.startActivityForResult(photoPickerIntent, 2);
			}
			else {
				// From Android 13 the broad storage permission no longer covers images, so the
				// image-specific one is checked and requested instead. The shared field is
				// overwritten here.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					storagePermissions = new String[]{
							Manifest.permission.READ_MEDIA_IMAGES
					};
				}
				// With the permission already held the picker opens, as below Android 6.0.
				// Otherwise this tap only asks for it and the next tap opens the picker.
				if (ContextCompat.checkSelfPermission(CardDisplayPreviewActivity.this, storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) {
					Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					CardDisplayPreviewActivity.this.startActivityForResult(photoPickerIntent, 2);
				} else {
					ActivityCompat.requestPermissions(CardDisplayPreviewActivity.this, storagePermissions, 1);
				}
			}
		}
	}

	/**
	 * getTextSize returns pixels and the new size is set in pixels too, so each tap adds exactly
	 * 0.5 px. For example, 40 px becomes 40.5 px. Each view keeps its own offset from the others.
	 */
	public final class IncreaseTextSizeListener implements View.OnClickListener
	{
		@Override
		public void onClick(final View v) {
			v.startAnimation(clickAnimation);

			eventContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventContentText.getTextSize() + 0.5f);
			toPersonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPersonText.getTextSize() + 0.5f);
			dearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dearText.getTextSize() + 0.5f);
			eventTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventTitleText.getTextSize() + 0.5f);
			fromPersonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fromPersonText.getTextSize() + 0.5f);
			fromTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fromTitleText.getTextSize() + 0.5f);
			eventDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventDateText.getTextSize() + 0.5f);
			dateTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTitleText.getTextSize() + 0.5f);
			eventTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventTimeText.getTextSize() + 0.5f);
			timeNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeNameText.getTextSize() + 0.5f);
			venueNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, venueNameText.getTextSize() + 0.5f);
			venueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, venueTitleText.getTextSize() + 0.5f);
			
			mrText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mrText.getTextSize() + 0.5f);
			missText.setTextSize(TypedValue.COMPLEX_UNIT_PX, missText.getTextSize() + 0.5f);
			
		}
	}

	/**
	 * The mirror of IncreaseTextSizeListener. Each tap subtracts 0.5 px, with no lower bound
	 * applied here.
	 */
	public final class DecreaseTextSizeListener implements View.OnClickListener
	{
		@Override
		public void onClick(final View v) {
			v.startAnimation(clickAnimation);

			
			eventContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventContentText.getTextSize() - 0.5f);
			toPersonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, toPersonText.getTextSize() - 0.5f);
			dearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dearText.getTextSize() - 0.5f);
			eventTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventTitleText.getTextSize() - 0.5f);
			fromPersonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fromPersonText.getTextSize() - 0.5f);
			fromTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fromTitleText.getTextSize() - 0.5f);
			eventDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventDateText.getTextSize() - 0.5f);
			dateTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTitleText.getTextSize() - 0.5f);
			eventTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventTimeText.getTextSize() - 0.5f);
			timeNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeNameText.getTextSize() - 0.5f);
			venueNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, venueNameText.getTextSize() - 0.5f);
			venueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, venueTitleText.getTextSize() - 0.5f);
			
			mrText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mrText.getTextSize() - 0.5f);
			missText.setTextSize(TypedValue.COMPLEX_UNIT_PX, missText.getTextSize() - 0.5f);
		}
	}



    /**
     * Any RESULT_OK result, whatever its request code, is read as an image URI from data. The
     * decoded bitmap becomes the card background.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Bitmap selectedImage = null;
            try {
                // Decodes the whole image at full resolution. An IOException leaves selectedImage
                // null, which shows the toast instead.
                selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (selectedImage != null) {
                // Replaces the background drawable set from the c1–c30 resources, and saveCard
                // then renders this image.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(Resources.getSystem(), selectedImage);
                cardLayout.setBackground(bitmapDrawable);
            } else {
                Toast.makeText(this, R.string.image_not_loaded, Toast.LENGTH_SHORT).show();
            }
        }

	}

	/**
	 * The activity finishes only when ManageAds invokes the dismiss callback passed here, not when
	 * back is pressed.
	 */
	@Override
	public final void onBackPressed() {

		ManageAds.getInstance().displayAds(CardDisplayPreviewActivity.this, new ManageAds.OnAdsDismiss() {
			@Override
			public void onAdsDismiss() {
				finish();
			}
		});


	}

	/**
	 * Receives only touches that no child view handled, such as those on empty card space. It
	 * passes them to the scale detector and always reports them as consumed.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {

		scaleDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * Dragging keeps the finger's grip point on the view. Other actions, including ACTION_UP,
	 * return false and leave the view where it was last moved.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// For example, a view at x=100 touched at raw x=250 gives an offset of -150. When the
			// finger moves to 300, the view goes to 150.
			touchOffsetX = v.getX() - event.getRawX();
			touchOffsetY = v.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Raw coordinates are screen-based while x and y are parent-based. Their difference
			// stays constant during a drag, so the offset still places the view correctly. A
			// duration of 0 makes the move immediate.
			v.animate().x(event.getRawX() + touchOffsetX)
					.y(event.getRawY() + touchOffsetY).setDuration(0).start();
			break;
		default:
			return false;
		
		}


		return true;

	}

	/**
	 * Pinching sets one shared size on all resizable text views. After the first pinch they are
	 * all equal, whatever sizes the plus and minus buttons gave them.
	 */
	public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{

		@Override
		public final boolean onScale(ScaleGestureDetector detector)
		{
			float textSize = eventContentText.getTextSize();
			float factor = detector.getScaleFactor();
			// The base is the content text's size. For example, 30 px with a scale factor of 1.1
			// gives 33 px, and the title and every label are set to that same 33 px.
			float product = factor * textSize;

			eventContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			toPersonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			dearText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			eventTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			fromPersonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			fromTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			eventDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			dateTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			eventTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			timeNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			venueNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			venueTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			mrText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
			missText.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);

			return true;
		}
	}
}
