package pmy.com.pmyhttputil.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller copy of a picture before it is uploaded.
 */
public class ImageFactory {

    /**
     * Reads the picture at imgPath, scales it down (keeping its aspect ratio) to fit within
     * pixelW x pixelH, then lowers the JPEG quality step by step until it is at most maxSize KB
     * (or the lowest quality is reached), and writes it to outPath. The copy is always JPEG, as
     * only JPEG has a quality to lower. needsDelete removes the original afterwards.
     */
    public void compressAndGenImage(String imgPath, String outPath, int maxSize, int pixelW, int pixelH,
                                    boolean needsDelete) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不是可读的图片:" + imgPath);
        }

        float scale = Math.min(1f, Math.min((float) pixelW / options.outWidth, (float) pixelH / options.outHeight));
        int targetW = Math.max(1, Math.round(options.outWidth * scale));
        int targetH = Math.max(1, Math.round(options.outHeight * scale));

        // Decode at the largest power-of-two reduction that still leaves at least the target size.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= targetW && options.outHeight / (sampleSize * 2) >= targetH) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(imgPath, options);
        if (decoded == null) {
            throw new IOException("不是可读的图片:" + imgPath);
        }
        Bitmap bitmap = decoded;
        if (decoded.getWidth() > targetW || decoded.getHeight() > targetH) {
            bitmap = Bitmap.createScaledBitmap(decoded, targetW, targetH, true);
            if (bitmap != decoded) {
                decoded.recycle();
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSize && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();

        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            out.writeTo(fos);
            fos.flush();
        } finally {
            fos.close();
        }

        if (needsDelete) {
            new File(imgPath).delete();
        }
    }
}
