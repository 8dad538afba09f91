/*
 * Runs each format conversion end to end and checks that the output really has the target format.
 * Real PDF, PPTX and DOCX inputs are built with PDFBox and POI in the Download folder. convert
 * drives a page through the FormatConversionActivityTest helpers and follows it to the result
 * page, and the output is judged by its leading bytes. convert never calls makePaid, so
 * conversions run on free trials. The trial counter is kept per entry, as the key for entry 6
 * shows, so six different entries can each convert once while a second run of entry 3 is refused.
 * The last test makes the user paid to reach saving.
 */
package com.mg.pptzj.aiui.activity.tools;

import static com.mg.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mg.app.R;
import com.mg.app.Screens;
import com.mg.pptzj.aiui.activity.MainActivity;
import com.mg.pptzj.aiui.activity.mine.VipCenterActivity;
import com.mg.pptzj.network.bean.WorksFileBean;
import com.mg.pptzj.utils.SPUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Tools tab, format conversion: each conversion turns the picked file into a file of its target format. */
@RunWith(RobolectricTestRunner.class)
public class FormatConversionsTest {
    private MainActivity main;

    @Before
    public void start() {
        main = Screens.launch();
        Screens.signIn(main);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * One letter-size page with two Helvetica lines, the second 20 points below the first at (72,
     * 700); the text is plain ASCII so a standard 14 font can encode it.
     */
    private static File pdf(String name) throws IOException {
        File file = FormatConversionActivityTest.file(name + ".pdf", 0);
        // The file is first created empty by the helper, then PDFBox saves the document over it.
        try (PDDocument pdf = new PDDocument()) {
            PDPage page = new PDPage();
            pdf.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(pdf, page)) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 14);
                text.newLineAtOffset(72, 700);
                text.showText("Region    Sales");
                text.newLineAtOffset(0, -20);
                text.showText("North    1200");
                text.endText();
            }
            pdf.save(file);
        }
        return file;
    }

    private static File pptx(String name) throws IOException {
        File file = FormatConversionActivityTest.file(name + ".pptx", 0);
        try (XMLSlideShow ppt = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            // Two slides, each holding one text box.
            ppt.createSlide().createTextBox().setText("Plan 2027");
            ppt.createSlide().createTextBox().setText("Goals");
            ppt.write(out);
        }
        return file;
    }

    private static File docx(String name) throws IOException {
        File file = FormatConversionActivityTest.file(name + ".docx", 0);
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            // A single paragraph with one run is enough for a Word input.
            doc.createParagraph().createRun().setText("Dear team, thank you for a great year.");
            doc.write(out);
        }
        return file;
    }

    /** Picks the file, starts the conversion and returns the result page. */
    private Activity convert(int id, File input) {
        Activity page = FormatConversionActivityTest.open(main, id);
        FormatConversionActivityTest.pick(page, input);
        Screens.pause();
        Screens.tap(page, R.id.start_conversion_tv);
        // Server conversions can take a while, so this waits up to 30; on a timeout the latest
        // toast explains the refusal.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> Screens.started(page) != null, 30));
        return Screens.follow(page, FormatConversionResultActivity.class);
    }

    private static byte[] converted(Activity result) throws IOException {
        // The result page's intent carries a WorksFileBean under "key", and its download address
        // is fetched directly.
        WorksFileBean bean = result.getIntent().getParcelableExtra("key");
        try (InputStream in = new URL(bean.getDownloadFile()).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String magic(byte[] data, int length) {
        // ISO-8859-1 maps each byte to the character of the same value, so the leading bytes
        // compare as text: "%PDF" for PDF, "PK" for the ZIP container of pptx, xlsx and docx, and
        // 0xFF 0xD8 for the start of a JPEG.
        return new String(data, 0, length, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Test
    public void serverConversionsMakeFilesOfTheTargetFormat() throws IOException {
        // Each row is entry id, input file, expected result name and expected magic; for example,
        // entry 5 turns plan.pptx into plan.pdf beginning with "%PDF". Repeated pdf("quarter")
        // calls rewrite the same file.
        Object[][] cases = {{5, pptx("plan"), "plan.pdf", "%PDF"}, {1, pdf("quarter"), "quarter.pptx", "PK"},
                {0, pdf("quarter"), "quarter.xlsx", "PK"}, {6, pptx("plan"), "plan.jpg", "\u00ff\u00d8"},
                {3, pdf("quarter"), "quarter.docx", "PK"}, {10, docx("letter"), "letter.pdf", "%PDF"}};
        for (Object[] c : cases) {
            Activity result = convert((int) c[0], (File) c[1]);
            assertEquals(c[2], ((TextView) result.findViewById(R.id.result_update_tv)).getText().toString());
            byte[] data = converted(result);
            // Only as many bytes as the expected magic has are compared.
            assertEquals((String) c[3], magic(data, ((String) c[3]).length()));
        }
    }

    @Test
    public void aFilePickedAgainIsConverted() throws IOException {
        // The same name is picked once on one page and then again on a new page with a freshly
        // written file, and the second pick must still convert.
        FormatConversionActivityTest.pick(FormatConversionActivityTest.open(main, 3), pdf("agenda"));
        Screens.pause();
        Activity result = convert(3, pdf("agenda"));
        assertEquals("agenda.docx", ((TextView) result.findViewById(R.id.result_update_tv)).getText().toString());
    }

    @Test
    public void pdfToImageIsRenderedOnTheDevice() throws IOException {
        Activity result = convert(2, pdf("scan"));
        WorksFileBean bean = result.getIntent().getParcelableExtra("key");
        // PDF to image is done on the device, so the output is read from its local save path
        // rather than downloaded.
        byte[] image = Files.readAllBytes(new File(com.mg.pptzj.utils.FileUtil.getFileSavePath(bean)).toPath());
        assertEquals("\u00ff\u00d8", magic(image, 2));
    }

    @Test
    public void freeTrialUsedUpThenMembershipNeeded() throws IOException {
        // The first conversion on entry 3 uses its free trial; the second is refused at start with
        // the membership toast and the VIP centre.
        convert(3, pdf("minutes"));
        Activity page = FormatConversionActivityTest.open(main, 3);
        FormatConversionActivityTest.pick(page, pdf("minutes"));
        Screens.pause();
        Screens.tap(page, R.id.start_conversion_tv);
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), Screens.started(page));
    }

    @Test
    public void pptToPicturesIsAskedForAndCountedOnce() throws IOException {
        convert(6, pptx("plan"));
        // waitFor returning false means the counter for entry 6 never went above 1 within 3 units,
        // and it then reads exactly 1, so one conversion counts one trial.
        assertFalse(waitFor(() -> (int) SPUtils.get("FormatConversionActivity6_trial_times", 0) > 1, 3));
        assertEquals(1, SPUtils.get("FormatConversionActivity6_trial_times", 0));
    }

    @Test
    public void aFileTheServerCannotConvertFailsAndBackLeaves() throws IOException {
        Activity page = FormatConversionActivityTest.open(main, 5);
        // 1024 zero bytes named .pptx pass the extension and size checks, but the file is not a
        // real presentation, so the server conversion fails.
        FormatConversionActivityTest.pick(page, FormatConversionActivityTest.file("broken.pptx", 1024));
        Screens.pause();
        Screens.tap(page, R.id.start_conversion_tv);
        // String.valueOf turns a missing toast into "null", so the wait simply continues until the
        // failure toast appears.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("转换失败"), 30));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void savingNeedsMembershipThenDownloadsTheFile() throws IOException {
        Activity result = convert(1, pdf("budget"));
        Screens.tap(result, R.id.save_tv);
        // An unpaid user cannot save the result: the membership toast and the VIP centre come
        // first.
        assertEquals("当前功能需要开通会员使用", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // After the session is made paid, the same result page opens a chooser with a
        // save-to-phone option.
        Screens.makePaid(main);
        Screens.tap(result, R.id.save_tv);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.m_save_phone) != null, 10));
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.m_save_phone).performClick();
        Screens.idle();
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is the saved-message prefix followed by the path; cutting off the prefix
        // length gives the saved file, which for PDF to PPT must start with "PK".
        assertTrue(toast, toast.startsWith(main.getString(R.string.保存成功_路径_)));
        File saved = new File(toast.substring(main.getString(R.string.保存成功_路径_).length()));
        assertEquals("PK", magic(Files.readAllBytes(saved.toPath()), 2));
    }
}
