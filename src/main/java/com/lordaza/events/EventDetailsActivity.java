/*
 * Shows one event loaded by id. onCreate reads "eventId" from the intent extras and calls
 * getDataServer, which posts an EventDetailsRunnable with case 0 that calls fetchEventDetails.
 * That method subscribes to the details request off the UI thread. Its result returns through
 * EventDetailsResultRunnable: case 0 stores the first event in eventDataIntent and fills the views
 * through setUPDataFromResponce and initCode, and case 3 shows a toast and logs the error. The
 * gallery, image and receipt handlers read eventDataIntent and do nothing, or show a toast, until
 * it is set.
 */
package com.lordaza.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordaza.R;
import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.fragment.InvoiceFragment;
import com.lordaza.gallery.GalleryViewActivity;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.EventDetailsDataResponse;
import com.lordaza.networkResponce.GalleryImageResponse;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.SeeMoreTextView;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

@SuppressLint("all")
public class EventDetailsActivity extends AppCompatActivity {


    @BindView(R.id.EventDetailsActivity_imgEventImage)
    public ImageView imgEventImage;
    @BindView(R.id.EventDetailsActivity_TvNameOfEvent)
    public FincasysTextView TvNameOfEvent;
    @BindView(R.id.EventDetailsActivity_TvEventAddress)
    public TextView TvEventAddress;
    @BindView(R.id.card_event_address)
    public CardView card_event_address;
    @BindView(R.id.card_event_description)
    public CardView card_event_description;
    @BindView(R.id.EventDetailsActivity_TvEventDescription)
    public SeeMoreTextView TvEventDescription;
    @BindView(R.id.EventDetailsActivity_TvEventDate)
    public TextView TvEventDate;
    @BindView(R.id.EventDetailsActivity_llEntreeFee)
    public LinearLayout llEntreeFee;
    @BindView(R.id.EventDetailsActivity_BtnEVentEdit)
    public Button BtnEVentEdit;
    @BindView(R.id.EventDetailsActivity_BtnEVentYes)
    public Button BtnEVentYes;
    @BindView(R.id.EventDetailsActivity_rvEventDate)
    public RecyclerView rvEventDate;
    @BindView(R.id.EventDetailsActivity_ps_bar)
    public LinearLayout ps_bar;
    @BindView(R.id.EventDetailsActivity_linLayBottom)
    public LinearLayout linLayBottom;
    @BindView(R.id.EventDetailsActivity_linLayReceipt)
    public LinearLayout linLayReceipt;
    @BindView(R.id.EventDetailsActivity_downloadPass)
    public TextView downloadPass;
    @BindView(R.id.EventDetailsActivity_downloadEventRecept)
    public TextView downloadEventRecept;
    
    /**
     * Sent as the event id of the request. It stays empty when the intent carried no extras, and
     * onResume still starts a load with it.
     */
    public String eventId = "";

    /**
     * Built in both onCreate and fetchEventDetails from the stored base URL, API key and user id,
     * plus a password that Tools.getCurrentPassword derives from society id, user id and mobile
     * number.
     */
    public RestCall call;
    /**
     * Set only by EventDetailsResultRunnable case 0, to the first event of a successful response.
     * It is null before then, which the click handlers check.
     */
    public EventDetailsDataResponse.EventData eventDataIntent;
    // The details request in flight, released when the screen is destroyed.
    private Subscription subscription;

    public List<GalleryImageResponse.Image> images;

    /**
     * Created in onCreate and again in every fetchEventDetails. initCode, onResume and the result
     * runnable all read it, so it must exist before any of them run.
     */
    PreferenceManager preferenceManager;

    @SuppressLint("all")
    private void initCode(EventDetailsDataResponse.EventData eventData){
        ps_bar.setVisibility(View.GONE);
        Tools.displayImageBanner(this,imgEventImage,eventData.getEventImage());
        TvNameOfEvent.setTextWithMarquee(eventData.getEventTitle());
        // A null or empty location hides the whole address card rather than showing a blank one.
        // The description card below follows the same rule.
        if(eventData.getEventLocation() == null || eventData.getEventLocation().equalsIgnoreCase("")) {
            card_event_address.setVisibility(View.GONE);
        }else {
            card_event_address.setVisibility(View.VISIBLE);
            TvEventAddress.setText(""+eventData.getEventLocation());
        }


        if(eventData.getEventDescription() == null || eventData.getEventDescription().equalsIgnoreCase("")) {
            card_event_description.setVisibility(View.GONE);
        }else {
            card_event_description.setVisibility(View.VISIBLE);
            TvEventDescription.setText(""+eventData.getEventDescription());
        }
        // Both labels come from the stored JSON strings, so the text follows the chosen language.
        // The start uses the view-formatted date, but the end uses the raw end date.
        TvEventDate.setText(preferenceManager.getJSONKeyStringObject("start_date")+" - "+ eventData.getEventStartDateView() +"\n" +
                preferenceManager.getJSONKeyStringObject("end_date")+" - "+eventData.getEventEndDate());

        // An open booking shows the bottom bar but hides both of its buttons. Any other value
        // hides the bar entirely.
        if(eventData.getBookingOpen().equalsIgnoreCase(VariableBag.EVENT_BOOKING_OPEN)){
            linLayBottom.setVisibility(View.VISIBLE);
            BtnEVentEdit.setVisibility(View.GONE);
            BtnEVentYes.setVisibility(View.GONE);
        }else {
            linLayBottom.setVisibility(View.GONE);
        }

        // Reads eventDataIntent, not the eventData argument. Case 0 of the result runnable assigns
        // it just before this runs, so both refer to the same event.
        if (eventDataIntent.getEventDays() != null && (eventDataIntent.getEventDays().size() > 0)) {
            // With the flag at "1", only the first day's booking state decides. For example, if
            // day 0 is "false", the fee row and the day list stay hidden even when later days are
            // open. With any other flag value, the list always shows.
            if (preferenceManager.getKeyValueString(VariableBag.COMPLETE_EVENT_DETAILS_SHOW).equalsIgnoreCase("1")) {

                if (eventDataIntent.getEventDays().get(0).getDay_booking_open().equalsIgnoreCase("true")) {
                    llEntreeFee.setVisibility(View.VISIBLE);
                    rvEventDate.setVisibility(View.VISIBLE);
                    EventDateAdapter eventDateAdapter = new EventDateAdapter(EventDetailsActivity.this, eventDataIntent.getEventDays());
                    rvEventDate.setAdapter(eventDateAdapter);
                } else {
                    llEntreeFee.setVisibility(View.GONE);
                    rvEventDate.setVisibility(View.GONE);
                }
            } else {
                llEntreeFee.setVisibility(View.VISIBLE);
                rvEventDate.setVisibility(View.VISIBLE);
                EventDateAdapter eventDateAdapter = new EventDateAdapter(EventDetailsActivity.this, eventDataIntent.getEventDays());
                rvEventDate.setAdapter(eventDateAdapter);
            }
        }

        BtnEVentEdit.setOnClickListener(EventDetailsActivity::onEditClicked);
        BtnEVentYes.setOnClickListener(EventDetailsActivity::onYesClicked);
    }

    private static void onEditClicked(View v){

    }

    private static void onYesClicked(View v){

    }

    /**
     * Rebuilds the preferences and the REST service, then asks for action "getEventDetailsNew"
     * with society, unit, user, user type, eventId, country and language.
     */
    void fetchEventDetails(){
        preferenceManager = new PreferenceManager(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        Observable<EventDetailsDataResponse> responseObservable = call.getEventDetailSingle("getEventDetailsNew",
                preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString("userType"),
                eventId,preferenceManager.getCountryID(),preferenceManager.getLanguageId());

        // The request runs on the IO scheduler and the callbacks on a new thread, so each callback
        // posts back with runOnUiThread: onNext uses result case 0 and onError uses case 3.
        // Keeping the Subscription lets onDestroy cancel it.
        subscription = responseObservable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).
                subscribe(new Subscriber<EventDetailsDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new EventDetailsResultRunnable(EventDetailsActivity.this,e,3));

                    }

                    @Override
                    public void onNext(EventDetailsDataResponse eventDetailsDataResponse) {
                        runOnUiThread(new EventDetailsResultRunnable(EventDetailsActivity.this,eventDetailsDataResponse,0));


                    }
                });
    }

    /**
     * Entry point for EventDetailsResultRunnable case 0; it just forwards the event to initCode.
     */
    final void setUPDataFromResponce(EventDetailsDataResponse.EventData responseSuccess) {
        initCode(responseSuccess);
    }

    /**
     * Called on the UI thread from onCreate and onResume, so runOnUiThread runs the runnable at
     * once rather than queuing it.
     */
    public void getDataServer(){
        runOnUiThread(new EventDetailsRunnable(this,0));
    }

    @SuppressLint("all")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event_details);
        // Binding must come before any use of the annotated views, including the RecyclerView set
        // up below.
        ButterKnife.bind(this);
        preferenceManager = new PreferenceManager(this);

        // Static field that holds the most recently created instance of this screen, cleared when
        // that instance is destroyed.
        Delegate.eventDetailsActivity = this;
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The day list gets its vertical layout manager here, once. initCode only swaps in a new
        // adapter on each load.
        rvEventDate.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(EventDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        rvEventDate.setLayoutManager(layoutManager);

        Bundle bundle = getIntent().getExtras();

        // Without extras, no load starts here and eventId stays empty.
        if (bundle != null){
            eventId = bundle.getString("eventId");
            getDataServer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // EventPaymentActivity sets this flag after a "200" payment response (result case 4).
        // Returning here then closes this screen once, and the flag is cleared.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")){
            preferenceManager.setKeyValueBoolean("isEventPayment", false);
            finish();
        }

        // Runs on every return to the screen, including straight after onCreate, so each resume
        // sends a fresh details request and redraws the views.
        getDataServer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further callbacks from this request. A result already posted with runOnUiThread is
        // not withdrawn by this.
        if (subscription != null) subscription.unsubscribe();
        // Clears the static reference only if it still points here, so a newer instance that
        // replaced it stays registered.
        if (Delegate.eventDetailsActivity == this) Delegate.eventDetailsActivity = null;
    }

    @OnClick(R.id.card_event_gallery)
    public void Gallerry() {

        // Opens the gallery only for a loaded event with at least one image. The cast below
        // requires the list object to implement Serializable, or it throws ClassCastException.
        if (eventDataIntent!=null && eventDataIntent.getImages()!=null && eventDataIntent.getImages().size()>0){
            images=eventDataIntent.getImages();
            Bundle mainBundle=new Bundle();
            mainBundle.putSerializable("galleries", (Serializable) images);
            mainBundle.putBoolean("isGallery",true);
            Intent myIntent = new Intent(this, GalleryViewActivity.class);
            myIntent.putExtras(mainBundle);
            this.startActivity(myIntent);
        }else {
            Tools.toast(this,preferenceManager.getJSONKeyStringObject("no_images_for_this_event"), VariableBag.ERROR);
        }

    }

    @OnClick(R.id.EventDetailsActivity_TvEventAddress)
    public void TvEventAddress() {
        // Builds a map search from whatever text the address view shows. That text is the location
        // of the last loaded event, with no encoding applied.
        String uri = "http://maps.google.co.in/maps?q=" + TvEventAddress.getText().toString();
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(intent);
    }

    @OnClick(R.id.EventDetailsActivity_downloadPass)
    public void downloadPass() {
    }

    @OnClick(R.id.EventDetailsActivity_downloadEventRecept)
    public void downloadEventRecept() {
        // Needs a loaded event: until then the tap does nothing. Both the log line and the invoice
        // dialog read eventDataIntent. The dialog shows getInvoiceUrl(), not the logged URL.
        if (eventDataIntent == null) return;
        Tools.log("@@", "btn_download_bill: " + preferenceManager.getKeyValueString("baseUrl") + "apAdmin/paymentReceiptAndroid.php?" +
                "user_id=" + preferenceManager.getRegisteredUserId() + "&unit_id=" + preferenceManager.getUnitId() +
                "&type=E&societyid=" + preferenceManager.getSocietyId() + "&id=" + eventDataIntent.getEventId());

        InvoiceFragment fragment = new InvoiceFragment(eventDataIntent.getInvoiceUrl());
        FragmentManager fm = getSupportFragmentManager();
        fragment.show(fm,"invoiceDialog");
    }

    @OnClick(R.id.EventDetailsActivity_imgEventImage)
    public void imgEventImage(){
        // The full-size image dialog opens only once an event has loaded; before that, the tap is
        // ignored.
        if (eventDataIntent != null){
            ImageViewFragment imageViewFragment = new ImageViewFragment(eventDataIntent.getEventImage(),false);
            imageViewFragment.show(getSupportFragmentManager(),"dialogPop");
        }
    }

    @OnClick(R.id.EventDetailsActivity_imgBack)
    public void ivBack() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home button hides the keyboard and closes the screen. The item is still
        // passed on to super.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
