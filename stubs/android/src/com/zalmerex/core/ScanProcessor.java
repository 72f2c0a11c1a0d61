package com.zalmerex.core;

import android.content.Context;

import java.io.File;

// Stand-in for the ZalmeRex scanner SDK (not served): the image processor that straightens,
// crops, filters and detects documents. All of that needs a licence, and this replacement
// accepts none, so process and detectDocument refuse with LicenseException.
public final class ScanProcessor {

    private final Context context;

    public ScanProcessor(Context context) {
        this.context = context;
    }

    /** Processes the image file as configured. Needs a licence. */
    public <T> Result<T> process(File image, Configuration<T> configuration)
            throws LicenseException, ProcessingException {
        ZalmeRex.checkLicense();
        throw new ProcessingException("The image was not processed");
    }

    /** Finds the document's corners in the image file. Needs a licence. */
    public Quadrangle detectDocument(File image) throws LicenseException, ProcessingException {
        ZalmeRex.checkLicense();
        throw new ProcessingException("No document was detected");
    }

    /** What process produced: the output and the quadrangle and filter it applied. */
    public static final class Result<T> {
        public final T output;
        public final Quadrangle appliedQuadrangle;
        public final FilterType appliedFilter;

        public Result(T output, Quadrangle appliedQuadrangle, FilterType appliedFilter) {
            this.output = output;
            this.appliedQuadrangle = appliedQuadrangle;
            this.appliedFilter = appliedFilter;
        }
    }

    /** One processing pass: perspective, curvature, enhancement, rotation and where it goes. */
    public static final class Configuration<T> {
        public final PerspectiveCorrection perspectiveCorrection;
        public final CurvatureCorrection curvatureCorrection;
        public final Enhancement enhancement;
        public final Rotation rotation;
        public final OutputConfiguration<T> outputConfiguration;

        public Configuration(PerspectiveCorrection perspectiveCorrection,
                             CurvatureCorrection curvatureCorrection,
                             Enhancement enhancement,
                             Rotation rotation,
                             OutputConfiguration<T> outputConfiguration) {
            this.perspectiveCorrection = perspectiveCorrection;
            this.curvatureCorrection = curvatureCorrection;
            this.enhancement = enhancement;
            this.rotation = rotation;
            this.outputConfiguration = outputConfiguration;
        }
    }

    /** Straightening by a given quadrangle, or by a detected one when quadrangle is null. */
    public static final class PerspectiveCorrection {
        public final Quadrangle quadrangle;

        private PerspectiveCorrection(Quadrangle quadrangle) {
            this.quadrangle = quadrangle;
        }

        public static PerspectiveCorrection automatic() {
            return new PerspectiveCorrection(null);
        }

        public static PerspectiveCorrection withQuadrangle(Quadrangle quadrangle) {
            return new PerspectiveCorrection(quadrangle);
        }
    }

    /** Whether bent pages are flattened. */
    public static final class CurvatureCorrection {
        public final boolean enabled;

        private CurvatureCorrection(boolean enabled) {
            this.enabled = enabled;
        }

        public static CurvatureCorrection create(boolean enabled) {
            return new CurvatureCorrection(enabled);
        }
    }

    /** The filter applied to the page. */
    public static final class Enhancement {
        public final FilterType filter;

        private Enhancement(FilterType filter) {
            this.filter = filter;
        }

        public static Enhancement withFilter(FilterType filter) {
            return new Enhancement(filter);
        }
    }

    /** Turning the page upright; automatic is the only kind. */
    public static final class Rotation {
        private Rotation() {
        }

        public static Rotation automatic() {
            return new Rotation();
        }
    }

    /** Where the processed image goes: a file in the given directory. */
    public static final class OutputConfiguration<T> {
        public final File directory;

        private OutputConfiguration(File directory) {
            this.directory = directory;
        }

        public static OutputConfiguration<File> file(File directory) {
            return new OutputConfiguration<>(directory);
        }
    }
}
