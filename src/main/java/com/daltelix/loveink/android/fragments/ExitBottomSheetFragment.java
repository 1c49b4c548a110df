/*
 * Shows a bottom sheet with two buttons. Cancel dismisses only the sheet and leaves the activity
 * running. Exit calls finishAffinity, which finishes the hosting activity and the activities below
 * it in its task that share its affinity.
 */
package com.daltelix.loveink.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltelix.loveink.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shown by MainActivity's back handler: cancel keeps the user in the app, exit closes it.
 */
public class ExitBottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_exit, container, false);
        view.findViewById(R.id.exit_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.exit_finish).setOnClickListener(v -> requireActivity().finishAffinity());
        return view;
    }
}
