/*
 * Models one scanned document page: the original photo file, its enhanced copy, the crop
 * quadrangle, the filter and the distortion-correction flag. build runs the page through
 * ScanProcessor in two passes, first cropping and straightening the original without a filter,
 * then filtering that cropped file, and swaps in the new output files. applyFilter and rotate
 * change one setting, call build and return any exception instead of throwing it. The Parcel
 * constructor and writeToParcel share one field order, so both must change together.
 */
package io.valretec.scan_document.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.zalmerex.core.FilterType
import com.zalmerex.core.ZalmeRex
import com.zalmerex.core.LicenseException
import com.zalmerex.core.ProcessingException
import com.zalmerex.core.Quadrangle
import com.zalmerex.core.RotationAngle
import com.zalmerex.core.ScanProcessor
import java.io.File

/**
 * This class represents a document page.
 */
class Page : Parcelable {
    var quadrangle: Quadrangle? = null
    var isDistortionCorrectionEnabled = false
    var filterType = FilterType.BLACK_WHITE
    var imageOriginal: Image
    var imageEnhanced: Image

    constructor(fileImage: File) {
        imageOriginal = Image(fileImage.path)
        // The enhanced path is the original with every ".jpg" replaced, so "/p/1.jpg" gives
        // "/p/1_enhanced.jpg", and a path without ".jpg" gives the same path for both images.
        imageEnhanced = Image(fileImage.path.replace(".jpg", "_enhanced.jpg"))
    }

    constructor(parcel: Parcel) {
        // A quadrangle written as null is read back as null, which build treats as automatic
        // perspective detection.
        quadrangle = parcel.readParcelable(Quadrangle::class.java.classLoader)
        isDistortionCorrectionEnabled = parcel.readByte() != 0.toByte()
        imageOriginal = parcel.readParcelable(Image::class.java.classLoader)!!
        imageEnhanced = parcel.readParcelable(Image::class.java.classLoader)!!
        // valueOf throws if the stored name is not a FilterType constant.
        filterType = FilterType.valueOf(parcel.readString()!!)
    }

    /**
     * Apply enhancement to image and save to file.
     * @param filterType filter for image enhancement
     * @return the exception raised while building, or null
     */
    fun applyFilter(context: Context, filterType: FilterType): Exception? {
        // Stored before building, so the requested filter stays set even when build fails.
        this.filterType = filterType

        var ex: Exception? = null

        try {
            build(context)
        } catch (e: Exception) {
            ex = e
        }

        return ex
    }

    /**
     * Applies changes to the image.
     */
    @Throws(LicenseException::class, ProcessingException::class)
    fun build(context: Context) {

        // Both passes write their output files into the original image's directory, and a path
        // with no parent throws here.
        val parentDir = imageOriginal.file.parentFile!!
        val scanProcessor = ScanProcessor(context)

        val originalResult = scanProcessor.process(
            File(imageOriginal.absolutePath),
            createConfiguration(
                quadrangle,
                FilterType.NONE,
                false,
                parentDir
            )
        )
        // From here on imageOriginal names the cropped output, so the second pass and later builds
        // read that file.
        imageOriginal = Image((originalResult!!.output as File?)!!.absolutePath)

        // The full quadrangle keeps the cropped image whole while the chosen filter and distortion
        // correction are applied.
        val enhancedResult = scanProcessor.process(
            File(imageOriginal.absolutePath),
            createConfiguration(
                Quadrangle.createFullQuadrangle(),
                filterType,
                isDistortionCorrectionEnabled,
                parentDir
            )
        )
        imageEnhanced = Image((enhancedResult!!.output as File?)!!.absolutePath)
        // The page keeps the quadrangle and filter the second pass reports, replacing the ones it
        // was asked to use.
        quadrangle = enhancedResult.appliedQuadrangle
        this.filterType = enhancedResult.appliedFilter!!
    }

    /**
     * Creates scanProcessor configuration.
     * @param quadrangle quadrangle to crop the image
     * @param filterType filter for image enhancement
     * @param isDistortionCorrectionEnabled if the distortion correction is enabled
     * @param parentDir where the images are saved
     * @return scanProcessor configuration
     */
    private fun createConfiguration(
        quadrangle: Quadrangle?,
        filterType: FilterType,
        isDistortionCorrectionEnabled: Boolean = false,
        parentDir: File
    ): ScanProcessor.Configuration<File> {
        // A null quadrangle selects automatic perspective detection, and rotation is always
        // automatic. Output goes to a File in parentDir, which is why build casts each result's
        // output to File.
        return ScanProcessor.Configuration(
            if (quadrangle == null) ScanProcessor.PerspectiveCorrection.automatic() else ScanProcessor.PerspectiveCorrection.withQuadrangle(
                quadrangle
            ),
            ScanProcessor.CurvatureCorrection.create(isDistortionCorrectionEnabled),
            ScanProcessor.Enhancement.withFilter(filterType),
            ScanProcessor.Rotation.automatic(),
            ScanProcessor.OutputConfiguration.file(parentDir)
        )
    }

    fun clear() {
        if (imageEnhanced.file.exists()) imageEnhanced.file.delete()
        if (imageOriginal.file.exists()) imageOriginal.file.delete()
    }

    /**
     * Order must match the Parcel constructor. filterType is written last, by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(quadrangle, flags)
        parcel.writeByte(if (isDistortionCorrectionEnabled) 1 else 0)
        parcel.writeParcelable(imageOriginal, flags)
        parcel.writeParcelable(imageEnhanced, flags)
        parcel.writeString(filterType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rotate image.
     * @param angle angle to rotate the image
     * @return the exception raised while rotating, or null
     */
    fun rotate(context: Context, angle: RotationAngle): Exception? {

        var ex: Exception? = null

        try {
            // The quadrangle is turned with the image so the crop stays on the same content. The
            // image is then rotated in place, overwriting its own file, and rebuilt. If rotating
            // the image fails, the quadrangle stays rotated.
            if (quadrangle != null) quadrangle = quadrangle!!.rotate(angle)
            ZalmeRex.rotateImage(
                imageOriginal.absolutePath,
                imageOriginal.absolutePath,
                angle
            )
            build(context)
        } catch (e: Exception) {
            ex = e
        }

        return ex
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }
}
