package databinding

/** Binding of the Syderex shop choice screen (layout fragment_syderex_select_shop). */
typealias BillinkSelectShopBinding = app.databinding2.StepsListContentBinding

/** Binding of the Syderex vehicle choice screen (layout fragment_syderex_select_registration). */
typealias BillinkSelectCarRegistrationBinding = app.databinding2.StepsListBinding

/** Binding of the Syderex send screen (layout fragment_syderex_publish_data). */
typealias BillinkPublishDataBinding = app.databinding2.StepsToolbarBinding
