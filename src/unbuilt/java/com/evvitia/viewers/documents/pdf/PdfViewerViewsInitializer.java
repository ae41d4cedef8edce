/*
 * Wires up a PdfScreenView entirely in the constructor. Four menu items are shown or hidden from
 * the screen's flags and each is bound to a ViewClickListener. The page list receives the pages
 * adapter and a ZoomTouchListener. The view model's page items get an observer, owned by the
 * activity, that hands each emitted list to the adapter's submitList.
 */
package com.evvitia.viewers.documents.pdf;

import app.observers.ObserverAdapter;

import app.ui2.RecyclerFastScroller;

import app.pdfviewer.PdfPagesAdapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.D_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitia.miravia.viewers.document.pdf.GsPdfViewerActivity;
import com.evvitia.miravia.viewers.document.pdf.PdfScreenView;

import app.ui.menu.CompatHelpers;
import clicks.ViewClickListener;
import systemui.SystemUiController;
import app.gesture.ZoomTouchListener;
import app.list.BaseListAdapter;

public final class PdfViewerViewsInitializer {
    public int index;
    public final PdfScreenView screen;

    public PdfViewerViewsInitializer(PdfScreenView pdfScreenView) {
        this.screen = pdfScreenView;
        // Visibility is read once from each flag's value at construction; nothing here updates it
        // if a flag changes later.
        pdfScreenView.getMiDownload2().setVisible(pdfScreenView.shareAction.enabled);
        // The second argument differs per item, 0 to 3, so one listener class serves all four menu
        // items.
        CompatHelpers.setMenuItemClickAction(pdfScreenView.getMiDownload2(), new ViewClickListener(pdfScreenView, 0));
        pdfScreenView.getMiSave2().setVisible(pdfScreenView.fileOperations.available);
        CompatHelpers.setMenuItemClickAction(pdfScreenView.getMiSave2(), new ViewClickListener(pdfScreenView, 1));
        pdfScreenView.getMiShare2().setVisible(pdfScreenView.shareFileAction.enabled);
        CompatHelpers.setMenuItemClickAction(pdfScreenView.getMiShare2(), new ViewClickListener(pdfScreenView, 2));
        pdfScreenView.getMiDelete2().setVisible(pdfScreenView.saveAction.enabled);
        CompatHelpers.setMenuItemClickAction(pdfScreenView.getMiDelete2(), new ViewClickListener(pdfScreenView, 3));
        pdfScreenView.pageController.c();
        pdfScreenView.getImageList().setAdapter(pdfScreenView.pagesAdapter);
        RecyclerView imageList = pdfScreenView.getImageList();
        Context context = pdfScreenView.getImageList().getContext();
        // Fails fast with a named message if the page list returns a null context, before the zoom
        // listener is built with it.
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        RecyclerView imageList2 = pdfScreenView.getImageList();
        RecyclerFastScroller pageController = pdfScreenView.pageController;
        // Callback for the zoom listener that targets showSystemUi on the screen.
        PdfViewerScreenView$initViews$1$1 adaptedFunctionReference = new PdfViewerScreenView$initViews$1$1(0, pdfScreenView, SystemUiController.class, "showSystemUi", "showSystemUi()V", 0);
        ZoomTouchListener zoomTouchListener = new ZoomTouchListener(context, imageList2, pageController, adaptedFunctionReference);
        // Registers the listener as an item touch listener of the page list
        imageList.H_3.add(zoomTouchListener);
        D_2 items = pdfScreenView.viewModel.pageSource.items;
        GsPdfViewerActivity activity = pdfScreenView.activity;
        PdfPagesAdapter pagesAdapter = pdfScreenView.pagesAdapter;
        // Reference to the adapter's two-argument submitList, wrapped in ObserverAdapter so each
        // emitted items list is passed to it.
        PdfViewerScreenView$observeChanges$1$1 adaptedFunctionReference2 = new PdfViewerScreenView$observeChanges$1$1(1, pagesAdapter, BaseListAdapter.class, "submitList", "submitList(Ljava/util/List;Lkotlin/jvm/functions/Function0;)V", 0);
        items.e(activity, new ObserverAdapter(13, adaptedFunctionReference2));
    }
}
