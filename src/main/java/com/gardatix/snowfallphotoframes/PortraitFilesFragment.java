/*
 * Shows the saved portrait images as a thumbnail grid and opens a tapped one in the portrait
 * full-image viewer. Each PortraitAdapter construction rescans the portrait pictures folder into
 * the static filePaths list, so onCreateView and every onResume rebuild it from disk. The adapter
 * constructor writes to emptyText, so the view must be inflated before any adapter is built.
 * onResume always runs after that. Thumbnails load through Picasso, and a tap passes the grid
 * position as the "pos" extra.
 */
package com.gardatix.snowfallphotoframes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PortraitFilesFragment extends Fragment {

    /**
     * Each adapter constructor swaps in a new list from its scan, so this always reflects the most
     * recent scan.
     */
    public static ArrayList<String> filePaths;
    PortraitAdapter adapter;
    GridView gridView;
    TextView emptyText;

    LocalizedResources localizer;
    @Override
    public void onResume() {
        super.onResume();
        adapter = new PortraitAdapter();
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        localizer = new LocalizedResources(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(
                    R.layout.fragment_files_portrait, container, false);
            gridView = view.findViewById(R.id.grid);
            emptyText = view.findViewById(R.id.text_empty);
            adapter = new PortraitAdapter();
        adapter.notifyDataSetChanged();
            gridView.setAdapter(adapter);
        if(filePaths.size()==0){
            // Only this path sets the empty message, using the language saved in preferences; the
            // adapter constructor sets visibility only.
            emptyText.setText(localizer.getString(R.string.no_saved_files));
            emptyText.setVisibility(View.VISIBLE);
        }else {
            emptyText.setVisibility(View.GONE);
        }
            return view;
    }

    class PortraitAdapter extends BaseAdapter {


        private LayoutInflater inflater;

        PortraitAdapter() {
            inflater = (LayoutInflater)
                    getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            filePaths = new ArrayList<String>();

            // Grid order follows File.listFiles, which promises no sort order.
            File directory = new File(Environment.getExternalStorageDirectory()
                    + File.separator
                    + Environment.DIRECTORY_PICTURES
                    + File.separator+getString(R.string.path_name_portrait));

            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        filePaths.add(file.getAbsolutePath());
                    }
                }
            }
            emptyText.setVisibility(filePaths.size() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getCount() {
            return filePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its tagged holder when given; otherwise it inflates a new item
         * and tags a new holder. The click listener is set on every call because recycled rows
         * change position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PortraitThumbHolder PortraitThumbHolder = new PortraitThumbHolder();
            View view = convertView;

            if (convertView == null) {
                // With a null parent, the layout_ attributes on the item's root view are ignored.
                view = inflater.inflate(R.layout.item, null);
                PortraitThumbHolder.thumbImage = view.findViewById(R.id.thumbImage);
                view.setTag(PortraitThumbHolder);
            }else {
                PortraitThumbHolder = (PortraitThumbHolder) view.getTag();
            }

            File imgFile = new File(filePaths.get(position));

            Picasso.with(getActivity()).load(imgFile).into(PortraitThumbHolder.thumbImage);

            view.setOnClickListener(v -> {
                // Odd positions are opened through the application class
                if (position == 1 || position % 2 == 1) {

                    Intent i = new Intent(
                            getActivity(),
                            FullImageView.class);
                    i.putExtra("pos", position);
                    ((Global) getActivity().getApplication()).launchActivity(getActivity(), i, true, false);
                } else {
                    Intent i = new Intent(
                            getActivity(),
                            FullImageView.class);
                    i.putExtra("pos", position);
                   startActivity(i);
                }
            });

            return view;
        }

        class PortraitThumbHolder{
            ImageView thumbImage;
        }
    }
}
