/*
 * Reads and writes UserInfo as a structure of two elements, token then user. The static descriptor
 * lists the element names in index order, and childSerializers gives the matching value
 * serializers. read fills the fields by index while recording which arrived. write hands field
 * output to UserInfo.write$Self inside a begun and ended structure.
 */
package app.account.login;

import kotlin.jvm.internal.Intrinsics;

import app.task.ClassDescriptor;
import app.task.ClassSerializer;
import app.task.StringFieldSerializer;

import core.descriptor.TypeToken;
import core.encoding.JsonReader;
import core.encoding.JsonWriter;
import core.encoding.StructureReader;
import core.encoding.StructureWriter;
import core.error.UnknownFieldException;
import core.error.WriteAdapter;

import zone.xinzhi.app.account.User;
import zone.xinzhi.app.account.UserInfo;

public final class UserInfoSerializer implements ClassSerializer {
    public static final UserInfoSerializer INSTANCE = new UserInfoSerializer();

    public static final ClassDescriptor descriptor;

    static {
        ClassDescriptor classDescriptor = new ClassDescriptor("zone.xinzhi.app.account.UserInfo", INSTANCE, 2);
        classDescriptor.addElement("token", false);
        classDescriptor.addElement("user", false);
        descriptor = classDescriptor;
    }

    @Override
    public final WriteAdapter[] childSerializers() {
        // Order must match the descriptor indexes: 0 is the token string and 1 is the nested User.
        return new WriteAdapter[]{StringFieldSerializer.INSTANCE, UserSerializer.INSTANCE};
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "decoder");
        ClassDescriptor desc = descriptor;
        StructureReader reader = jsonReader.beginStructure(desc);
        String token = null;
        User user = null;
        boolean reading = true;
        // Bit 1 marks token and bit 2 marks user as read. An input with only token yields mask 1,
        // and the mask goes to the UserInfo constructor with the missing field left null.
        int mask = 0;
        while (reading) {
            int index = reader.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                token = reader.decodeStringElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                user = (User) reader.decodeSerializableElement(desc, 1, UserSerializer.INSTANCE, user);
                mask |= 2;
            } else {
                // Any index other than -1, 0 or 1 aborts decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        // Reached only after the loop sees -1, the end-of-structure index.
        reader.endStructure(desc);
        return new UserInfo(mask, token, user, null);
    }

    @Override
    public final TypeToken getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        UserInfo userInfo = (UserInfo) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "encoder");
        Intrinsics.checkNotNullParameter(userInfo, "value");
        ClassDescriptor desc = descriptor;
        StructureWriter writer = jsonWriter.beginStructure(desc);
        UserInfo.write$Self(userInfo, writer, desc);
        writer.endStructure(desc);
    }
}
