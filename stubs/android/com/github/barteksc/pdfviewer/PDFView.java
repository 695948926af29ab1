// Stand-in for the PDF view library's PDFView (its renderer is native code). fromFile(..).load()
// opens the file, checks that it is a PDF and reads its page count and first page size; it then
// draws the pages as blank sheets, scaled to the view's width. A failure is logged, as the library
// does when no error listener is set.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private float pageWidth = 595f;
    private float pageHeight = 842f;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setWillNotDraw(false);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Parses the whole file at once on the calling thread and then redraws. The library instead
     * waits until the view has a size and decodes in a background task, so there the page count is
     * not yet ready when load() returns.
     */
    private void load(File file) {
        pageCount = 0;
        try {
            String text = new String(read(file), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                throw new IOException("File is not a PDF: " + file);
            }
            int pages = 0;
            Matcher page = PAGE.matcher(text);
            while (page.find()) {
                pages++;
            }
            if (pages == 0) {
                // pages inside compressed object streams: the page tree root still names its count
                Matcher count = COUNT.matcher(text);
                while (count.find()) {
                    String value = count.group(1) != null ? count.group(1) : count.group(2);
                    pages = Math.max(pages, Integer.parseInt(value));
                }
            }
            if (pages == 0) {
                throw new IOException("No pages in " + file);
            }
            Matcher box = MEDIA_BOX.matcher(text);
            if (box.find()) {
                float width = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                float height = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
                if (width > 0 && height > 0) {
                    pageWidth = width;
                    pageHeight = height;
                }
            }
            pageCount = pages;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "load pdf error", e);
        }
        invalidate();
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int offset = 0;
            int n;
            while (offset < data.length && (n = in.read(data, offset, data.length - offset)) > 0) {
                offset += n;
            }
            return data;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0 || getWidth() == 0) {
            return;
        }
        canvas.drawColor(Color.LTGRAY);
        float scale = getWidth() / pageWidth;
        float spacing = 4 * getResources().getDisplayMetrics().density;
        float top = 0;
        for (int i = 0; i < pageCount && top < getHeight(); i++) {
            // Every sheet gets the first MediaBox's size, and drawing always starts at the top
            // with no scroll offset. The library sizes each page on its own and lets the user
            // scroll through them.
            RectF sheet = new RectF(0, top, getWidth(), top + pageHeight * scale);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawRect(sheet, paint);
            top = sheet.bottom + spacing;
        }
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        public void load() {
            PDFView.this.load(file);
        }
    }
}
