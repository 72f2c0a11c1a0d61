package e;

import androidx.activity.result.contract.ActivityResultContracts;

// Stands in for AndroidX activity's ActivityResultContracts.GetContent: picks content of a MIME type, result is its Uri.
public class c_2 extends ActivityResultContracts.GetContent {
}
