/*
 * Shared base for the event list fragments: it inflates one layout, finds the list, loader and
 * empty-state views, and builds the preference store and REST service that subclasses use to load.
 * On every resume it shows the loader and runs EventDetailsRunnable with the subclass's classId.
 * ListSubscriber carries a network answer from a background thread to EventDetailsResultRunnable
 * on the UI thread, tagged with the classId for a response or for an error.
 */
package com.lordaza.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.network.RestCall;
import com.lordaza.network.RestClient;
import com.lordaza.utils.PreferenceManager;

import java.io.Serializable;

import rx.Subscriber;

/**
 * The views and the service that the three event lists share; each list loads through
 * EventDetailsRunnable and shows its answer through EventDetailsResultRunnable.
 */
public abstract class EventListFragment extends Fragment {
    /**
     * Public because code outside the class reads them; CompletedEventsFragment.load uses call and
     * preferenceManager.
     */
    public RecyclerView recy_up_event;
    public LinearLayout lin_ps_load;
    public LinearLayout linLayNoData;
    public TextView tv_no_Event;
    public PreferenceManager preferenceManager;
    public RestCall call;

    // The EventDetailsRunnable classId that loads this list.
    protected abstract int loadClassId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);
        recy_up_event = view.findViewById(R.id.recy_up_event);
        lin_ps_load = view.findViewById(R.id.lin_ps_load);
        linLayNoData = view.findViewById(R.id.linLayNoData);
        tv_no_Event = view.findViewById(R.id.tv_no_Event);
        recy_up_event.setLayoutManager(new LinearLayoutManager(getActivity()));
        preferenceManager = new PreferenceManager(requireActivity());
        // Built after preferenceManager, which it takes as its argument.
        call = RestClient.createService(preferenceManager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume before the reload starts; this class never hides it.
        lin_ps_load.setVisibility(View.VISIBLE);
        // onResume already runs on the UI thread, so runOnUiThread runs the runnable at once
        // rather than posting it.
        requireActivity().runOnUiThread(new EventDetailsRunnable(this, loadClassId()));
    }

    /**
     * Hands a list's answer to EventDetailsResultRunnable on the UI thread, under the classId the
     * list gives for a response and for an error.
     */
    public static class ListSubscriber<F extends EventListFragment, R extends Serializable> extends Subscriber<R> {
        public final F fragment;
        private final int errorClassId;
        private final int responseClassId;

        ListSubscriber(F fragment, int errorClassId, int responseClassId) {
            this.fragment = fragment;
            this.errorClassId = errorClassId;
            this.responseClassId = responseClassId;
        }

        /**
         * Nothing to do here: the answer has already gone out through onNext or onError.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // getActivity is null once the fragment is detached, and the answer is then dropped.
            FragmentActivity host = fragment.getActivity();
            if (host != null) host.runOnUiThread(new EventDetailsResultRunnable(this, e, errorClassId));
        }

        @Override
        public void onNext(R response) {
            FragmentActivity host = fragment.getActivity();
            if (host != null) host.runOnUiThread(new EventDetailsResultRunnable(this, response, responseClassId));
        }
    }
}
