package f

import androidx.activity.result.contract.ActivityResultContracts

/** ActivityResultContracts.RequestPermission under its obfuscated name (SaveShareFragment). */
typealias d_2 = ActivityResultContracts.RequestPermission
