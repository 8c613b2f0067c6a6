package com.normero.lib.thirdutils.glide.transform;

import com.normero.imeiping.module.widget.CropTransformation;

/**
 * The app's {@link CropTransformation} under the name GlideProxy uses: scales the picture to
 * cover width x height and keeps the part that {@link CropType} names (CropType is inherited).
 */
public class GlideCropTransformation extends CropTransformation {

    public GlideCropTransformation(int width, int height, CropType cropType) {
        super(width, height, cropType);
    }
}
