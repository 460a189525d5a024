/*
 * Robolectric tests of the app's smaller helpers. CopyFileTaskIon is checked against a real
 * document tree, served by FolderDocuments from a temporary folder. The other tests cover the
 * GlideRequests that Glide hands out, every generated view binding, the way
 * ArrayListDuplicateFinder matches names, a FileParcelable round trip through a Parcel, and the
 * Trace$$ExternalSyntheticApiModelOutline0 methods that forward to platform calls.
 */
package com.bratalia.refine_bang_bang;

import static com.bratalia.refine_bang_bang.StartTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;
import androidx.viewbinding.ViewBinding;

import com.bratalia.refine_bang_bang.databinding.ActivityWithdrawBinding;
import com.bratalia.refine_bang_bang.databinding.Android11permissionBinding;
import com.bratalia.refine_bang_bang.databinding.Android11waitBinding;
import com.bratalia.refine_bang_bang.databinding.CustomDialogBinding;
import com.bratalia.refine_bang_bang.databinding.DialogShareAndLinkBinding;
import com.bratalia.refine_bang_bang.databinding.DownloadwaitBinding;
import com.bratalia.refine_bang_bang.databinding.FragmentActivityInfoBinding;
import com.bumptech.glide.Glide;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * A fresh folder for each test, removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The document provider that the host's storage would be: document ids are paths under its folder. */
    public static class FolderDocuments extends DocumentsProvider {
        /**
         * Folder that document ids resolve under. It is static because Robolectric builds the
         * provider instance, and the test must set it before registering the provider.
         */
        static File top;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            // The queries return empty cursors with a single column.
            return new MatrixCursor(new String[]{DocumentsContract.Root.COLUMN_ROOT_ID});
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) {
            return new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            return new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
            // A document id is a path relative to top: parent "Download" with name "clip.mp4"
            // gives "Download/clip.mp4".
            String documentId = parentDocumentId + "/" + displayName;
            try {
                new File(top, documentId).createNewFile();
            } catch (IOException e) {
                // FileNotFoundException is the only checked exception this override may throw, so
                // the IOException is wrapped in one.
                throw new FileNotFoundException(e.getMessage());
            }
            return documentId;
        }

        @Override
        public boolean isChildDocument(String parentDocumentId, String documentId) {
            // Checking against the parent plus "/" keeps "Download2/x" from counting as a child of
            // "Download".
            return documentId.startsWith(parentDocumentId + "/");
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
            // parseMode turns mode strings such as "r", "w" or "rw" into the open flags.
            return ParcelFileDescriptor.open(new File(top, documentId), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /**
     * get() waits for the background work, and idle() then runs the status callback posted to the
     * main looper. The result is null if the callback never ran.
     */
    private Boolean copy(File source, Uri tree) throws Exception {
        // A one-slot array, because a lambda can write into an array element but cannot reassign a
        // local variable.
        Boolean[] heard = new Boolean[1];
        new CopyFileTaskIon(RuntimeEnvironment.getApplication(), source, tree, status -> heard[0] = status).execute().get();
        idle();
        return heard[0];
    }

    @Test
    public void copyFileTaskCopiesIntoTheGrantedTree() throws Exception {
        FolderDocuments.top = folder.newFolder("storage");
        new File(FolderDocuments.top, "Download").mkdir();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.bratalia.test.documents";
        info.exported = true;
        info.grantUriPermissions = true;
        // MANAGE_DOCUMENTS for both read and write, with grantUriPermissions set, matches how a
        // document provider is declared.
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderDocuments.class).create(info);
        // The granted tree is rooted at document id "Download", which exists under top.
        Uri tree = DocumentsContract.buildTreeDocumentUri(info.authority, "Download");

        File source = folder.newFile("clip.mp4");
        Files.write(source.toPath(), "frames".getBytes(StandardCharsets.UTF_8));
        // The copy lands at Download/clip.mp4 with the same bytes as the source.
        assertEquals(true, copy(source, tree));
        assertArrayEquals(Files.readAllBytes(source.toPath()),
                Files.readAllBytes(new File(FolderDocuments.top, "Download/clip.mp4").toPath()));

        // A missing source reports false instead of throwing.
        assertEquals(false, copy(new File(folder.getRoot(), "missing.mp4"), tree));
    }

    @Test
    public void glideHandsOutTypedRequestsThatLoadIntoAView() throws Exception {
        // The withdraw activity serves only as a host that Glide can be bound to.
        Activity activity = Robolectric.buildActivity(withdraw.class).setup().get();
        // The cast holds because the app's module factory builds GlideRequests.
        GlideRequests requests = (GlideRequests) Glide.with(activity);
        ImageView view = new ImageView(activity);
        GlideRequest<android.graphics.drawable.Drawable> request = requests.load(R.drawable.diamond).override(24, 24);
        request.into(view);
        // Glide decodes off the main thread, so this polls up to 50 times 100 ms, idling each time
        // for the result to be delivered.
        for (int wait = 0; wait < 50 && view.getDrawable() == null; wait++) {
            Thread.sleep(100);
            idle();
        }
        // override(24, 24) sets the decoded size, so the drawable is 24 wide.
        assertEquals(24, view.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void bindingsBindEveryViewAndNameAMissingOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<ViewBinding> bindings = Arrays.asList(ActivityWithdrawBinding.inflate(inflater),
                Android11permissionBinding.inflate(inflater), Android11waitBinding.inflate(inflater),
                CustomDialogBinding.inflate(inflater), DialogShareAndLinkBinding.inflate(inflater),
                DownloadwaitBinding.inflate(inflater), FragmentActivityInfoBinding.inflate(inflater));
        for (ViewBinding binding : bindings) {
            assertNotNull(binding.getRoot());
            // Each public field of a binding is a bound view, and none may be null after
            // inflation; the field name is the failure message.
            for (Field field : binding.getClass().getFields()) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        ActivityWithdrawBinding withdraw = (ActivityWithdrawBinding) bindings.get(0);
        // The withdraw layout's root view is the one bound as layoutDiamondGift.
        assertSame(withdraw.getRoot(), withdraw.layoutDiamondGift);

        // Binding an empty layout fails on the first view it needs, with a message that ends in
        // that view's id name.
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> CustomDialogBinding.bind(new RelativeLayout(context)));
        assertTrue(missing.getMessage(), missing.getMessage().endsWith("id/dialog_button"));
    }

    @Test
    public void duplicatesMatchExactNamesInOrder() {
        File dir = new File("pictures");
        List<DocumentFile> documents = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "A.jpg", "b.png", "c.gif", "a.jpg"}) {
            documents.add(DocumentFile.fromFile(new File("out", name)));
        }
        ArrayList<DocumentFile> found = new ArrayListDuplicateFinder().findDuplicatesById(
                Arrays.asList(new File(dir, "a.jpg"), new File("other/b.png")), documents);
        // Names must match exactly, so "A.jpg" does not match, while folders are ignored, so
        // "other/b.png" matches "out/b.png". Both copies of "a.jpg" are found, in the order of the
        // documents list.
        assertEquals(Arrays.asList(documents.get(0), documents.get(2), documents.get(4)), found);
    }

    @Test
    public void fileParcelableCarriesAPathOrNull() {
        // Both a path and null must survive the round trip.
        for (File file : new File[]{new File("/sdcard/Download/clip.mp4"), null}) {
            Parcel parcel = Parcel.obtain();
            new FileParcelable(file).writeToParcel(parcel, 0);
            // The position is rewound to the start so reading begins where writing began.
            parcel.setDataPosition(0);
            assertEquals(file, FileParcelable.CREATOR.createFromParcel(parcel).getFile());
            parcel.recycle();
        }
    }

    @Test
    public void traceOutlinesMakeTheirPlatformCalls() {
        Uri uri = Uri.parse("content://media/external");
        JobInfo.TriggerContentUri trigger = Trace$$ExternalSyntheticApiModelOutline0.m(uri,
                JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        assertEquals(uri, trigger.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.getFlags());

        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        // The colour-space overload sets inPreferredColorSpace, and the Config overload sets
        // outConfig, leaving outColorSpace null.
        Trace$$ExternalSyntheticApiModelOutline0.m(options, srgb);
        Trace$$ExternalSyntheticApiModelOutline0.m(options, Bitmap.Config.RGB_565);
        assertSame(srgb, options.inPreferredColorSpace);
        assertNull(options.outColorSpace);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m());
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m_2());
    }
}
