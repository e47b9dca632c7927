/*
 * Shows the landscape frame thumbnails as a one-column vertical list and opens the landscape
 * editor when one is tapped. onCreate prepares a localized progress dialog that cannot be
 * cancelled. onCreateView inflates the list layout, attaches a FrameAdapter and fills the frames
 * list with 50 drawable ids. The adapter binds each position to a numbered thumbnail in the app's
 * assets through Picasso. A tap writes that position into the static
 * FramesTypeList.selectedPosition and then launches LandScapeEdit through the Global application
 * object.
 */
package com.gardatix.snowfallphotoframes.frames.landscape;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardatix.snowfallphotoframes.Global;
import com.gardatix.snowfallphotoframes.LocalizedResources;
import com.gardatix.snowfallphotoframes.R;
import com.gardatix.snowfallphotoframes.frames.FramesTypeList;

import java.util.ArrayList;

public class LandscapeFramesFragment extends Fragment
{

    RecyclerView recyclerView;
    FrameAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Drawable ids of the frames, in order, filled in onCreateView so that index i holds
     * frame(i+1).
     */
    ArrayList<Integer> frames = new ArrayList<>();
    LocalizedResources localizer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // localizer must exist before the dialog, because the dialog message is read from it.
        localizer = new LocalizedResources(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(localizer.getString(R.string.downloading_frame));
        // With cancelable off, the back key does not dismiss the dialog, so any code that shows it
        // has to dismiss it itself.
        progressDialog.setCancelable(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_p_frames_list, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        // A span count of 1 puts one thumbnail in each row, unlike the two-column portrait grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FrameAdapter();
        recyclerView.setAdapter(adapter);

        // Index i gets frame(i+1), the same number as adapter position i and thumbnail file
        // i+1.jpg; each run of this method appends to the field rather than replacing it.
        frames.add(R.drawable.frame1);
        frames.add(R.drawable.frame2);
        frames.add(R.drawable.frame3);
        frames.add(R.drawable.frame4);
        frames.add(R.drawable.frame5);
        frames.add(R.drawable.frame6);
        frames.add(R.drawable.frame7);
        frames.add(R.drawable.frame8);
        frames.add(R.drawable.frame9);
        frames.add(R.drawable.frame10);
        frames.add(R.drawable.frame11);
        frames.add(R.drawable.frame12);
        frames.add(R.drawable.frame13);
        frames.add(R.drawable.frame14);
        frames.add(R.drawable.frame15);
        frames.add(R.drawable.frame16);
        frames.add(R.drawable.frame17);
        frames.add(R.drawable.frame18);
        frames.add(R.drawable.frame19);
        frames.add(R.drawable.frame20);
        frames.add(R.drawable.frame21);
        frames.add(R.drawable.frame22);
        frames.add(R.drawable.frame23);
        frames.add(R.drawable.frame24);
        frames.add(R.drawable.frame25);
        frames.add(R.drawable.frame26);
        frames.add(R.drawable.frame27);
        frames.add(R.drawable.frame28);
        frames.add(R.drawable.frame29);
        frames.add(R.drawable.frame30);
        frames.add(R.drawable.frame31);
        frames.add(R.drawable.frame32);
        frames.add(R.drawable.frame33);
        frames.add(R.drawable.frame34);
        frames.add(R.drawable.frame35);
        frames.add(R.drawable.frame36);
        frames.add(R.drawable.frame37);
        frames.add(R.drawable.frame38);
        frames.add(R.drawable.frame39);
        frames.add(R.drawable.frame40);
        frames.add(R.drawable.frame41);
        frames.add(R.drawable.frame42);
        frames.add(R.drawable.frame43);
        frames.add(R.drawable.frame44);
        frames.add(R.drawable.frame45);
        frames.add(R.drawable.frame46);
        frames.add(R.drawable.frame47);
        frames.add(R.drawable.frame48);
        frames.add(R.drawable.frame49);
        frames.add(R.drawable.frame50);


        return v;
    }

    /**
     * Supplies a fixed 50 rows, each a p_frame_item view whose thumbnail is loaded from assets by
     * its position.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth;

        public class FrameViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout mainLayout;
            private ImageView icon,downloadIcon;
            RoundedImageView frameImage;

            public FrameViewHolder(View view) {
                super(view);

                frameImage = view.findViewById(R.id.frame);
                mainLayout = view.findViewById(R.id.rlMain);
                icon = view.findViewById(R.id.ivIcon);
                downloadIcon = view.findViewById(R.id.ivDownload);

                // The listener sits on the whole row layout, so a tap anywhere in the row, not
                // just on the image, selects the frame.
                mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires the application object to be a Global; any other
                        // Application class fails here with ClassCastException.
                        Global g = ((Global)LandscapeFramesFragment.this.getActivity().getApplication());
                        // Remember the chosen frame, then open the editor
                        FramesTypeList.selectedPosition = FrameViewHolder.this.getAdapterPosition();
                        Intent intent =new Intent(LandscapeFramesFragment.this.getActivity(),LandScapeEdit.class);
                        g.launchActivity(LandscapeFramesFragment.this.getActivity(),intent,true,false);
                    }
                });



            }
        }


        /**
         * Must run while the fragment is attached, since every getActivity() call here needs a
         * non-null activity; onCreateView meets that.
         */
        public FrameAdapter() {
            // Metrics are read once, when the adapter is built in onCreateView, so screenWidth keeps that
            // display width until a new adapter is made.
            LandscapeFramesFragment.this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
            LandscapeFramesFragment.this.getActivity().getSharedPreferences("FramePrefs",
                    Context.MODE_PRIVATE);


        }


        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {


            // Half the screen width less 25 px, with integer division: a 1080 px wide screen gives
            // (1080 - 25) / 2 = 527.
            int width = (screenWidth - 25)/2;
            String url = "";

            // Positions are 0-based and file names 1-based, so position 0 loads l_thumbs/1.jpg and
            // position 49 loads l_thumbs/50.jpg.
            url = "file:///android_asset/l_thumbs/" + (position +1) + ".jpg";
            Picasso.with(LandscapeFramesFragment.this.getActivity()).load(url).into(holder.frameImage);


        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(LandscapeFramesFragment.this.getActivity());
            View photoView = layoutInflater.inflate(R.layout.p_frame_item, parent, false);
            FrameViewHolder viewHolder = new FrameViewHolder(photoView);

            return viewHolder;
        }
        @Override
        public int getItemCount() {

            // The count is fixed rather than taken from the frames list, so positions 0 to 49 need
            // thumbnails 1.jpg to 50.jpg in l_thumbs.
            return 50;
        }




    }
}
