/*
 * Shows a list of SpecialThanks entries with a donation section below. newInstance puts the list
 * and a ThankType into the arguments. onCreateView sizes the donation views, hides them for the
 * Exploit type, fills the list through a ThanksAdapter and wires the donation button.
 */
package com.os.soft.osssq.fragment;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelrimex.lottery.R;
import com.os.soft.osssq.adapters.ThanksAdapter;
import com.os.soft.osssq.pojo.SpecialThanks;
import com.os.soft.osssq.utils.LotteryViewStyler;

import java.util.ArrayList;

import app.config2.ConfigIds;

public class ContentThanksRadioFragment extends OSSsqBaseFragment {

    private static final String THANKS_LIST_KEY = "list of thanks";
    private static final String THANK_TYPE_KEY = "thankType";
    /**
     * Item drawables handed to ThanksAdapter with the list.
     */
    private int[] itemImages = { R.drawable.thanks_item1, R.drawable.thanks_item2, R.drawable.thanks_item3, R.drawable.thanks_item4 };
    private ListView listView;
    private TextView donationInstruction;
    private Button donationButton;
    private LinearLayout donationContainer;
    private ThanksAdapter adapter;
    private ArrayList<SpecialThanks> thanks;

    public static ContentThanksRadioFragment newInstance( ArrayList<SpecialThanks> thanks, ThankType thankType ) {
        ContentThanksRadioFragment fragment = new ContentThanksRadioFragment();
        Bundle bundle = new Bundle();
        // Both values are stored as Serializable and read back with matching casts in populateList
        // and applyLayout.
        bundle.putSerializable( THANKS_LIST_KEY, thanks );
        bundle.putSerializable( THANK_TYPE_KEY, thankType );
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // The layout is inflated without a parent, so the container argument is not used.
        View view = View.inflate( getActivity(), R.layout.lt_fragment_thanks_item, null );
        bindViews( view );
        applyLayout();

        populateList();

        setupDonationButton();
        return view;
    }

    private void bindViews( View view ) {
        listView = (ListView) view.findViewById( R.id.thanks_item_fragment_listview );
        donationInstruction = (TextView) view.findViewById( R.id.thanks_donation_instruction );
        donationButton = (Button) view.findViewById( R.id.thanks_donation_btn );
        donationContainer = (LinearLayout) view.findViewById( R.id.thanks_donation_container );
    }

    private void populateList() {
        Bundle args = getArguments();
        // Without arguments the field keeps its previous value, null on first creation, and that
        // value is passed to the adapter.
        if( args != null ) {
            thanks = (ArrayList<SpecialThanks>) args.getSerializable( THANKS_LIST_KEY );
        }
        Log.d( ContentThanksRadioFragment.class.getSimpleName(), "populate : " + thanks );
        // An adapter left over from an earlier view is reused. Re-created views show the list it
        // was first built with, not one re-read from the arguments.
        if( adapter == null ) {
            adapter = new ThanksAdapter( getActivity(), thanks, itemImages );
        }
        listView.setAdapter( adapter );
    }

    private void setupDonationButton() {
        // The listener is given this fragment.
        donationButton.setOnClickListener( new OpenDonationClickListener( this ) );
    }

    private void applyLayout() {
        // One 24-unit side margin is used throughout; the container's bottom margin is twice that.
        int sideMargin = ConfigIds.getPadding24();

        donationInstruction.setTextSize( TypedValue.COMPLEX_UNIT_PX, ConfigIds.getTextSize28() );
        ( (ViewGroup.MarginLayoutParams) donationInstruction.getLayoutParams() ).setMargins( sideMargin, sideMargin, sideMargin, sideMargin );

        LotteryViewStyler.styleHighlightButton( getActivity(), donationButton );
        ( (ViewGroup.MarginLayoutParams) donationButton.getLayoutParams() ).leftMargin = sideMargin;
        ( (ViewGroup.MarginLayoutParams) donationButton.getLayoutParams() ).rightMargin = sideMargin;
        ( (ViewGroup.MarginLayoutParams) donationContainer.getLayoutParams() ).bottomMargin = sideMargin * 2;

        Bundle args = getArguments();
        ThankType type = null;
        if( args != null && args.containsKey( THANK_TYPE_KEY ) ) {
            type = (ThankType) args.getSerializable( THANK_TYPE_KEY );
        }

        // Only Exploit hides the donation section. Donation, or no type at all, keeps it visible.
        if( type == ThankType.Exploit ) {
            donationContainer.setVisibility( View.GONE );
        }
    }

    public enum ThankType {
        Exploit, Donation
    }
}
