/*
 * Shows the portrait frame thumbnails in a two-column vertical grid and opens the portrait editor
 * when one is tapped. The adapter maps each of its 30 positions to a numbered thumbnail in the
 * app's assets through Picasso. A tap stores that position in the static
 * FramesTypeList.selectedPosition and launches PortraitEdit through the Global application object.
 * onCreate also builds a localized progress dialog that the back key cannot dismiss.
 */
package com.gardatix.snowfallphotoframes.frames.portrait;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gardatix.snowfallphotoframes.Global;
import com.gardatix.snowfallphotoframes.LocalizedResources;
import com.gardatix.snowfallphotoframes.R;
import com.gardatix.snowfallphotoframes.frames.FramesTypeList;

public class PortraitFramesFragment extends Fragment
{
    RecyclerView recyclerView;
    FrameAdapter adapter;
    ProgressDialog progressDialog;
    LocalizedResources localizer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        localizer = new LocalizedResources(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(localizer.getString(R.string.downloading_frame));
        progressDialog.setCancelable(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_p_frames_list, container, false);

        recyclerView = v.findViewById(R.id.recyclerView);
        // Span count 2 places two thumbnails side by side in each row, so the 30 items fill 15
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new FrameAdapter();
        recyclerView.setAdapter(adapter);





        return v;
    }

    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        DisplayMetrics metrics = new DisplayMetrics();
        int screenWidth;
        /**
         * Display density from the same metrics, the factor from dp to px, for example 2.0 on a
         * screen where 1 dp is 2 px.
         */
        float density;

        public class FrameViewHolder extends RecyclerView.ViewHolder {



            RoundedImageView frameImage;

            public FrameViewHolder(View view) {
                super(view);


                frameImage = view.findViewById(R.id.frame);


                // Only the image takes taps here, unlike the landscape list, where the whole row
                // layout does.
                frameImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Global g = ((Global)PortraitFramesFragment.this.getActivity().getApplication());
                        // Remember the chosen frame, then open the editor
                        FramesTypeList.selectedPosition = FrameViewHolder.this.getAdapterPosition();
                        Intent intent =new Intent(PortraitFramesFragment.this.getActivity(),PortraitEdit.class);
                        g.launchActivity(PortraitFramesFragment.this.getActivity(),intent,true,false);
                    }
                });



            }
        }


        /**
         * Reads the metrics through getActivity(), so it needs an attached fragment; it is built
         * in onCreateView, where that holds, and keeps these values until a new adapter is made.
         */
        public FrameAdapter() {
            PortraitFramesFragment.this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
             screenWidth = metrics.widthPixels;
            density = metrics.density;


        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, int position) {


            // Integer half of the screen width, one column's share: 1080 px gives 540, and 1081 px
            // gives 540 too.
            int width = screenWidth/2;
            String url = "";
            // Position p loads p_thumbs/(p+1).jpg, so positions 0 to 29 read 1.jpg to 30.jpg.
            url = "file:///android_asset/p_thumbs/" + (position +1) + ".jpg";
            Picasso.with(PortraitFramesFragment.this.getActivity()).load(url).into(holder.frameImage);


        }

        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(PortraitFramesFragment.this.getActivity());
            View photoView = layoutInflater.inflate(R.layout.p_frame_item, parent, false);
            FrameViewHolder viewHolder = new FrameViewHolder(photoView);

            return viewHolder;
        }
        @Override
        public int getItemCount() {
            return 30;
        }


    }
}
