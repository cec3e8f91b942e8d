/*
 * Lists the regular files of one folder in a two-line list and opens a tapped file in another app.
 * newInstance stores the folder in the fragment arguments, and onCreateView reads it back and has
 * listFiles turn each file into a MediaFile. The same list backs both the adapter and the click
 * listener, so a tapped position maps straight to its file. open hands the file over as a content
 * URI from the app's file provider with read permission, and shows a toast when no app can view
 * it.
 */
package com.valdavik.whatscontroler.tabs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valdavik.whatscontroler.R;
import com.valdavik.whatscontroler.media.MediaFile;
import com.valdavik.whatscontroler.model.GenericFileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab: the files of one folder, each opened in another app when tapped.
 */
public class FilesFragment extends Fragment {

    /**
     * What the tab shows depends on the folder alone; folder may be null.
     */
    public static FilesFragment newInstance(final String category, final String folder) {
        final FilesFragment fragment = new FilesFragment();
        final Bundle arguments = new Bundle();
        // Only the folder goes into the arguments, which the platform keeps when it recreates the
        // fragment.
        arguments.putString("folder", folder);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
        final View view = inflater.inflate(R.layout.files, container, false);
        // The arguments are read here, so the list is rebuilt from disk each time the view is
        // created.
        final List<MediaFile> mediaFiles = listFiles(getArguments().getString("folder"));
        final ListView listView = view.findViewById(R.id.files);
        // The empty view is shown in place of the list while the adapter holds no items.
        listView.setEmptyView(view.findViewById(R.id.empty));
        listView.setAdapter(new ArrayAdapter<MediaFile>(requireContext(), android.R.layout.simple_list_item_2, android.R.id.text1, mediaFiles) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                // The base adapter fills text1 from MediaFile.toString; the next lines overwrite
                // it with the name and put the size in text2. Example: a 2048-byte file shows "2.0
                // kB".
                final View item = super.getView(position, convertView, parent);
                final MediaFile mediaFile = getItem(position);
                ((TextView) item.findViewById(android.R.id.text1)).setText(mediaFile.getName());
                ((TextView) item.findViewById(android.R.id.text2)).setText(Formatter.formatShortFileSize(getContext(), mediaFile.getSize()));
                return item;
            }
        });
        listView.setOnItemClickListener((parent, item, position, id) -> open(mediaFiles.get(position)));
        return view;
    }

    private static List<MediaFile> listFiles(final String folder) {
        final List<MediaFile> mediaFiles = new ArrayList<>();
        // A null folder is never listed. File.listFiles returns null for a missing path, a
        // non-directory or an I/O error, and each of these cases gives the empty list. The isFile
        // filter drops subfolders, and the order is whatever the file system returns.
        final File[] files = folder == null ? null : new File(folder).listFiles(File::isFile);
        if (files == null) {
            return mediaFiles;
        }
        for (final File file : files) {
            final MediaFile mediaFile = new MediaFile();
            mediaFile.setPath(file.getPath());
            mediaFile.setName(file.getName());
            mediaFile.setSize(file.length());
            mediaFile.setDateModified(file.lastModified());
            // Takes the text after the last dot, lowercased: "Clip.MP4" gives "mp4". A name with
            // no dot has lastIndexOf −1, so the whole lowercased name is looked up. An extension
            // with no mapping leaves the MIME type null.
            final String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
            mediaFile.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            // Each position equals the item's index in the list.
            mediaFile.setPosition(mediaFiles.size());
            mediaFiles.add(mediaFile);
        }
        return mediaFiles;
    }

    private void open(final MediaFile mediaFile) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // The other app receives a content URI under this authority rather than a file path.
        intent.setDataAndType(GenericFileProvider.getUriForFile(requireContext(), "com.valdavik.whatscontroler.provider",
                new File(mediaFile.getPath())), mediaFile.getMimeType());
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(), R.string.no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
